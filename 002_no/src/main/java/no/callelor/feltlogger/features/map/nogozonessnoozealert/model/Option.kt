/*
 * One selectable entry: its display text and the intent it triggers.
 */
package no.callelor.feltlogger.features.map.nogozonessnoozealert.model

data class Option(val title: String, val intent: SnoozeIntent)
