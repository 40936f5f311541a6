/*
 * Singleton TrackingState with no data; data object gives it a readable toString.
 */
package no.callelor.feltlogger.tracking

data object NoTracking : TrackingState()
