package no.callelor.common.model.config

/** Which setting an editable text is for. */
enum class SettingField { BoxAlias, SSID, Email, Password }

/**
 * The text of one editable setting, whether the user may change it, and the message to show when
 * a check found it not valid (null when it passed or was not checked).
 */
data class ConfigText(
    val settingField: SettingField,
    val text: String,
    val editable: Boolean = true,
    val errorMessage: String? = null,
) {
    /** The text as it is saved. */
    val value: String get() = text
}
