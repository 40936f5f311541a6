/*
 * ReportAction pairing an assortment match with a volume id; toString prints it as
 * DistributeFromFile.
 */
package no.callelor.feltlogger.pickup

import no.callelor.common.AssortmentMatch

data class DistributeFromFileAction(
    val assortmentMatch: AssortmentMatch,
    val volumeId: VolumeId
) : ReportAction() {
    override fun toString(): String =
        "DistributeFromFile(assortmentMatch=$assortmentMatch, volumeId=$volumeId)"
}
