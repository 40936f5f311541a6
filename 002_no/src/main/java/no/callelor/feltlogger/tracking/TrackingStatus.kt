/*
 * Sealed parent of ActiveTracking and NotTracking, so a when over it can skip the else branch.
 */
package no.callelor.feltlogger.tracking

sealed class TrackingStatus
