/*
 * Intent asking for a snooze of the carried duration.
 */
package no.callelor.feltlogger.features.map.nogozonessnoozealert.model

data class Snooze(val type: SnoozeDuration): SnoozeIntent()
