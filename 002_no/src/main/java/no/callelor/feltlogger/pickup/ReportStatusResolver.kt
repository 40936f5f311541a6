/*
 * Turns a possibly missing AssortmentMatch into display text paired with a colour, alert level or
 * success flag. Each public method first treats a null or not fully named match as having no
 * report, then branches on its ResultStatus. The private helper supplies the description, using a
 * fetched waiting text when the match's own is blank.
 */
package no.callelor.feltlogger.pickup

import app.resources.DefaultHolder
import resources.getFileStatusNoReport
import resources.getReportUploadSuccess
import resources.getWaitingForStatus
import no.callelor.common.AssortmentMatch
import no.callelor.common.ResultStatus
import no.callelor.ui.SubTitleColor as JobStatus
import no.callelor.common.model.source.DataSource
import no.callelor.design.compose.components.alert.model.ReportLevel
import no.callelor.library.feature.common.format.DateFormatter

class ReportStatusResolver(
    private val repository: DataSource,
    private val formatter: DateFormatter
) {

    /**
     * SUCCESS maps to Success, FAILED to Danger and any other status to Warning; with no report it
     * returns the no-report text with Normal.
     */
    suspend fun resolveStatus(match: AssortmentMatch?): Pair<String, JobStatus> {
        if (match == null || !match.isFullyNamed()) {
            return repository.fetch(DefaultHolder.getFileStatusNoReport()) to JobStatus.Normal
        }

        val descriptorStatus = when (match.status()) {
            ResultStatus.SUCCESS -> JobStatus.Success
            ResultStatus.FAILED -> JobStatus.Danger
            else -> JobStatus.Warning
        }
        return resolveDescription(match) to descriptorStatus
    }

    suspend fun resolveVolumeText(match: AssortmentMatch?): String? {
        if (match == null || !match.isFullyNamed()) {
            return null
        }

        if (match.status() != ResultStatus.SUCCESS) {
            return null
        }

        // A volume of 0.0 gives an empty suffix, so only the fetched upload-success text and a
        // space remain; any other volume is formatted by VolumeFormatter.
        val suffix = match.volume().takeIf { it != 0.0 }?.let { VolumeFormatter.formatVolume(it) } ?: ""
        return "${repository.fetch(DefaultHolder.getReportUploadSuccess())} $suffix"

    }

    /**
     * Returns null when there is no report; otherwise SUCCESS gives Info, FAILED gives Error and
     * anything else gives Caution.
     */
    suspend fun resolveLevel(match: AssortmentMatch?): Pair<String, ReportLevel>? {
        if (match == null || !match.isFullyNamed()) {
            return null
        }

        val fileStatus = when (match.status()) {
            ResultStatus.SUCCESS -> ReportLevel.Info
            ResultStatus.FAILED -> ReportLevel.Error
            else -> ReportLevel.Caution
        }
        return resolveDescription(match) to fileStatus

    }

    /**
     * The flag is true only for SUCCESS; with no report it returns the no-report text and false.
     */
    suspend fun resolveSuccess(match: AssortmentMatch?): Pair<String, Boolean> {
        if (match == null || !match.isFullyNamed()) {
            return repository.fetch(DefaultHolder.getFileStatusNoReport()) to false
        }

        return resolveDescription(match) to (match.status() == ResultStatus.SUCCESS)
    }

    private suspend fun resolveDescription(match: AssortmentMatch): String {
        return if (match.description().isBlank()) {
            repository.fetch(DefaultHolder.getWaitingForStatus())
        } else {
            match.description()
        }
    }
}
