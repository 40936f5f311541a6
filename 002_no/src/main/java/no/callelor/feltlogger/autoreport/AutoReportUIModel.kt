/*
 * Holds the card's two display strings and the argument passed on when the file is picked.
 */
package no.callelor.feltlogger.autoreport

import no.callelor.feltlogger.datasources.skogdata.reportvolume.ReportVolumeArgument.PickVolumeFile

data class AutoReportUIModel(
    val title: String,
    val date: String,
    val pickVolumeFile: PickVolumeFile
)
