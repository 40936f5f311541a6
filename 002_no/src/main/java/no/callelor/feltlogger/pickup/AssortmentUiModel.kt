/*
 * Bundles an assortment's name, optional report state file and pickup locations; toString prints
 * it as Assortment.
 */
package no.callelor.feltlogger.pickup

data class AssortmentUiModel(
    val name: String,
    val reportStateFile: ReportStateFile?,
    val pickupLocationList: List<PickupLocation>,
) {
    override fun toString(): String =
        "Assortment(name=$name, reportStateFile=$reportStateFile, pickupLocationList=$pickupLocationList)"
}
