package no.callelor.feltlogger.features.map.nogozonessnoozealert.model

/** How long the no-go zone alerts stay quiet: measured from the tap, "until tomorrow" is 24 hours. */
enum class SnoozeDuration { Snooze10min, Snooze30min, SnoozeUntilTomorrow }
