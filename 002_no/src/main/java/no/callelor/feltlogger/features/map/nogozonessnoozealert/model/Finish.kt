/*
 * Intent for the finish option: a singleton with no payload.
 */
package no.callelor.feltlogger.features.map.nogozonessnoozealert.model

data object Finish: SnoozeIntent()
