/*
 * ReportAction carrying a pickup location id string; toString prints PickPickupLocation.
 */
package no.callelor.feltlogger.pickup

data class PickPickupLocationAction(
    val id: String
) : ReportAction() {
    override fun toString(): String = "PickPickupLocation(id=$id)"
}
