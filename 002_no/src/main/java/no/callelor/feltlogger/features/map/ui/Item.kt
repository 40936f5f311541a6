package no.callelor.feltlogger.features.map.ui

import no.callelor.feature.map.mapfeatures.menu.MapFeatureItemLabel

/**
 * Menu item basic structure in the map menu
 * @param uiItem label of the menu item
 * @param intent intent that will be trigger when pressing this item. null means we will not follow with any intent
 * @param tapAndHoldIntent  intent that will be triggers when tapping and holding this item. null means we will not follow any intent
 */
data class Item(
    val uiItem: MapFeatureItemLabel,
    val intent: MapIntent? = null,
    val tapAndHoldIntent: MapIntent? = null
) {
    /** The label, as the map overlay's item row names uiItem. */
    val label: MapFeatureItemLabel get() = uiItem

    /** The second intent, as the map overlay's toggle chips name it: sent by a click on a selected item. */
    val selectedIntent: MapIntent? = tapAndHoldIntent
}
