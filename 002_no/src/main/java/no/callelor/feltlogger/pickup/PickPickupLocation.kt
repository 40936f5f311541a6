/*
 * Pairs a pickup location name with a ReportAction value.
 */
package no.callelor.feltlogger.pickup

data class PickPickupLocation(val name: String, val intent: ReportAction)
