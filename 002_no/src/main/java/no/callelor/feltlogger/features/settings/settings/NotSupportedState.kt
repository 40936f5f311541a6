/*
 * Single settings event for the unsupported case, printed as NotSupported.
 */
package no.callelor.feltlogger.features.settings.settings

data object NotSupportedState : SettingsEvent() {
    override fun toString(): String = "NotSupported"
}
