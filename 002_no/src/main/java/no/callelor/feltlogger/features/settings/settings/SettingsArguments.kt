/*
 * Serializable arguments that hold one Highlight, either a ControlFile identified by orgNum or a
 * FeltBoks carrying an ssid and password.
 */
package no.callelor.feltlogger.features.settings.settings

import kotlinx.serialization.Serializable

@Serializable
data class SettingsArguments(val highlight: Highlight) {
    @Serializable
    sealed class Highlight {
        @Serializable
        data class ControlFile(val orgNum: String) : Highlight()
        @Serializable
        data class FeltBoks(val ssid: String, val password: String) : Highlight()
    }
}
