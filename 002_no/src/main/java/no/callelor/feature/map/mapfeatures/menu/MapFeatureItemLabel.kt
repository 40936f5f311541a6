package no.callelor.feature.map.mapfeatures.menu

/**
 * The label of an entry in the map menu: its title, and whether on a small screen the entry is
 * taken out of the menu and shown as a floating action button instead.
 */
open class MapFeatureItemLabel(
    val title: String,
    val floatOnSmallScreen: Boolean = false,
)
