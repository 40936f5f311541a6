/*
 * Holds the display state for one navigation row: title, optional colored subtitle, icon, enabled
 * and loading flags, long-press label and open type.
 */
package no.callelor.ui.gotoitem

import no.callelor.icon.IconSource
import no.callelor.ui.SubTitleColor

data class GoToItemUIModel internal constructor(
    val title: String,
    val subTitle: String = "",
    val subTitleColor: SubTitleColor = SubTitleColor.Normal,
    val enabled: Boolean = true,
    val icon: IconSource? = null,
    val loading: Boolean = false,
    val onLongPressLabel: String? = null,
    val openType: OpenType = OpenType.Local,
)
