/*
 * One selectable row: its label and the intent a tap sends.
 */
package no.callelor.feltlogger.features.job.pickup.model

data class PickPickupLocation(
    val name: String,
    val intent: PickupIntent,
)
