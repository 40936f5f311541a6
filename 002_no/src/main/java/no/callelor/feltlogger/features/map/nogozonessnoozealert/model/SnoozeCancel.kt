package no.callelor.feltlogger.features.map.nogozonessnoozealert.model

/** The dialog's cancel option: no snooze; the alerts are dismissed by stopping the tracking. */
data object SnoozeCancel : SnoozeIntent()
