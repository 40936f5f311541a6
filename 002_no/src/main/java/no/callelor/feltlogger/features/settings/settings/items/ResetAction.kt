package no.callelor.feltlogger.features.settings.settings.items

import no.callelor.library.analytics.AnalyticsEvent

/**
 * Resets the user settings to their defaults; sent once the reset is confirmed.
 */
data object ResetAction : SettingsAction() {
    /** What the analytics record of the reset. */
    val event: AnalyticsEvent get() = SettingsResetEvent
}

/** The user confirmed resetting the settings. */
private data object SettingsResetEvent : AnalyticsEvent {
    override val name: String get() = "settings_reset"
}
