/*
 * Sealed parent of AccurateState, NotAccurate and NoTracking, so a when over it can skip the else
 * branch.
 */
package no.callelor.feltlogger.tracking

sealed class TrackingState
