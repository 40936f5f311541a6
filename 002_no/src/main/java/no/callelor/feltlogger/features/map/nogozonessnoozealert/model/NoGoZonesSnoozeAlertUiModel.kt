/*
 * Holds the title and the ordered options that the snooze alert shows.
 */
package no.callelor.feltlogger.features.map.nogozonessnoozealert.model

data class NoGoZonesSnoozeAlertUiModel(val title: String, val options: List<Option>)
