package no.callelor.settings.ui.item

import no.callelor.design.ui.compose.widgets.status.card.IconType

/** Whether the permission or setting a status row reports is granted ([Ok]) or still missing. */
enum class StatusPermission {
    Ok,
    Missing,
}

/** The pill behind a settings row's icon: the info colours, the plain ones, or none. */
enum class IconColorBackground {
    Info,
    Normal,
    None,
}

/** What a settings row shows at its end. */
sealed interface SettingItemType

/** An outlined button with [text], next to the row's own click. */
data class ButtonItem(val text: String) : SettingItemType

/** The state of a permission or setting, with a retry when it is missing. */
data class StatusItem(val statusPermission: StatusPermission) : SettingItemType

/** A switch showing [toggleOnOff]; greyed out unless [toggleEnabled]. */
data class ToggleItem(val toggleOnOff: Boolean, val toggleEnabled: Boolean = true) : SettingItemType

/** A value shown as text, such as the chosen language. */
data class TextItem(val value: String) : SettingItemType

/** A spinner while the row's value loads. */
data object LoadingItem : SettingItemType

/** Nothing at the end; the row's text may use the full width. */
data object SpacerItem : SettingItemType

/**
 * One row of the settings list: its [title], the [subTitle] under it (in the error colour when
 * [errorSubTitle]), the icon at its start on its background, and what it shows at its end.
 */
data class SettingItemUIModel(
    val title: String,
    val subTitle: String = "",
    val errorSubTitle: Boolean = false,
    val iconType: IconType = IconType.None,
    val iconColorBackground: IconColorBackground = IconColorBackground.None,
    val type: SettingItemType = SpacerItem,
)
