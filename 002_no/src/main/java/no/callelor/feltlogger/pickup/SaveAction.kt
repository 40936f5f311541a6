/*
 * ReportAction requesting a save of an assortment match under a ReportVolumeArgument report type;
 * toString prints it as Save.
 */
package no.callelor.feltlogger.pickup

import no.callelor.common.AssortmentMatch
import no.callelor.feltlogger.datasources.skogdata.reportvolume.ReportVolumeArgument

data class SaveAction(
    val assortmentMatch: AssortmentMatch,
    val reportType: ReportVolumeArgument,
) : ReportAction() {
    override fun toString(): String = "Save(assortmentMatch=$assortmentMatch, reportType=$reportType)"
}
