package no.callelor.feltlogger.features.map.ui

/**
 * Immutable list of entries for the map menu; its order is kept as given.
 */
data class Menu(val menuItems: List<Item>) {
    /** The entries in their given order, as the map overlays read them. */
    val items: List<Item> get() = menuItems

    /** The entries the menu offers now, as the feature panels read them. */
    val current: List<Item> get() = menuItems
}
