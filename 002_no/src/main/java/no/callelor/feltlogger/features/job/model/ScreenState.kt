/*
 * Sealed base of the job screen's states, each of which sets showSettingsBadge.
 */
package no.callelor.feltlogger.features.job.model

sealed class ScreenState(val showSettingsBadge: Boolean)
