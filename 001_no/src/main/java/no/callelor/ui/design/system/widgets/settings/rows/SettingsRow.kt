package no.callelor.ui.design.system.widgets.settings.rows

/** What a settings row is about, which picks the icon at its start. */
enum class RowRole {
    Update,
    Unknown,
    Harvester,
    Forwarder,
    Folder,
    Position,
    Map,
    Fullscreen,
}

/** Emphasis of a settings row: Info rows (an available update) sit on the info colours. */
enum class RowLevel {
    Normal,
    Info,
}

/** What a settings row shows at its end: an action text or a switch. */
sealed interface RowValue

data class TextRowValue(val text: String) : RowValue

data class SwitchRowValue(val checked: Boolean) : RowValue

/** One row of the settings list: title, optional subtitle, its role and the value at its end. */
data class SettingsRow(
    val title: String,
    val subTitle: String? = null,
    val role: RowRole,
    val value: RowValue? = null,
    val level: RowLevel = RowLevel.Normal,
)
