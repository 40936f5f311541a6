package no.callelor.common.model.config

/** Which setting an editable text is for. */
enum class SettingField { BoxAlias, SSID, Email, Password }

/** The text of one editable setting, and whether the user may change it. */
data class ConfigText(
    val settingField: SettingField,
    val text: String,
    val editable: Boolean = true,
)
