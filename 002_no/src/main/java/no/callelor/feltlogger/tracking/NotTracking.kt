/*
 * TrackingStatus carrying a StopReason, the counterpart of ActiveTracking in the shown code.
 */
package no.callelor.feltlogger.tracking

data class NotTracking(val stopReason: StopReason) : TrackingStatus()
