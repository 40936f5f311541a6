/*
 * Holds a pickup location's product lines as an ordered list.
 */
package no.callelor.feltlogger.pickup

data class PickupLocation(
    val productLinesList: List<ProductLines>
)
