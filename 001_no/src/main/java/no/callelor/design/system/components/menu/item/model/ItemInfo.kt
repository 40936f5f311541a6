package no.callelor.design.system.components.menu.item.model

import no.callelor.design.system.icons.catalog.DesignIcon

/** Where a menu item leads: a screen of the app, or outside it (a link, which gets a marker). */
enum class ItemType {
    Internal,
    External,
}

/** Text, icon and kind of one item of a job's action menu. */
data class ItemInfo(
    val text: String,
    val icon: DesignIcon,
    val type: ItemType = ItemType.Internal,
)
