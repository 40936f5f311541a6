/*
 * Closed set of actions that a snooze alert option can trigger.
 */
package no.callelor.feltlogger.features.map.nogozonessnoozealert.model

sealed class SnoozeIntent
