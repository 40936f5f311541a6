package no.callelor.core.ui.compose.widgets.list.row

import no.callelor.design.system.icons.catalog.DesignIcon
import no.callelor.ui.SubTitleColor

/**
 * What one list row shows: its icon, title, an optional subtitle coloured by [status], and whether
 * it offers an attachment button at its end.
 */
data class ListRowModel(
    val icon: DesignIcon,
    val title: String,
    val subtitle: String? = null,
    val status: SubTitleColor = SubTitleColor.Normal,
    val hasAttachment: Boolean = false,
)
