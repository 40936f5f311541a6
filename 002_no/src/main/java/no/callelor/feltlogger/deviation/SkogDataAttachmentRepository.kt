/*
 * Turns the stored attachments for an hpr and a source into flows: a plain list of attachment
 * DTOs, and a deviation-report status for the harvester and the forwarder. Each time the stored
 * list changes, the report status is rebuilt by calling findDeviationFile once for each machine
 * kind. That method gets a collection name from the gateway service and a file prefix and report
 * name from the form attachment client, then searches the current list.
 */
package no.callelor.feltlogger.deviation

import kotlinx.coroutines.a.a
import kotlinx.coroutines.ag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import no.callelor.common.Logger
import no.callelor.feature.formengine.data.attachments.FormAttachmentClient
import no.callelor.feltlogger.core.AttachmentLocalDb
import no.callelor.feltlogger.datasources.gateway.EgenkontrollService
import no.callelor.feltlogger.datasources.skogdata.files.AttachmentRepository
import no.callelor.feltlogger.datasources.skogdata.files.DeviationFilesStatus
import no.callelor.feltlogger.datasources.skogdata.files.EmptyDeviationFile
import no.callelor.feltlogger.datasources.skogdata.files.FileGenerated
import no.callelor.feltlogger.datasources.skogdata.files.FileStatus
import no.callelor.feltlogger.datasources.skogdata.files.MissingDeviationFile
import no.callelor.feltlogger.datasources.skogdata.files.SkogDataAttachmentDto
import no.callelor.feltlogger.geo.dto.logPerformance

class SkogDataAttachmentRepository(
    private val skogDataSource: AttachmentRepository,
    private val attachmentClient: FormAttachmentClient,
    private val goDataSource: EgenkontrollService
) {

    private val logTag = "SkogDataAttachmentRepository"

    /**
     * The DTOs keep the stored order, and the fourth DTO argument is always an empty string.
     */
    fun observeAttachments(hpr: String, source: String): Flow<List<SkogDataAttachmentDto>> {
        return skogDataSource.observeAttachments(hpr, source)
            .map { list -> list.map { dao -> SkogDataAttachmentDto(hpr, dao.orderId, dao.fileName, "") } }
    }

    /**
     * Both lookups search the same emitted list: harvester (true) first, then forwarder (false).
     */
    fun observeDeviationReport(hpr: String, source: String): Flow<DeviationFilesStatus> {
        return skogDataSource.observeAttachments(source, hpr)
            .map { attachments ->
                try {
                    logPerformance("getDeviationReport")
                    val harvester = findDeviationFile(hpr, source, true, attachments)
                    val forwarder = findDeviationFile(hpr, source, false, attachments)
                    DeviationFilesStatus(harvester, forwarder).also {
                        logPerformance("getDeviationReport DONE")
                    }
                } catch (e: Exception) {
                    // An exception from either lookup makes both sides MissingDeviationFile
                    // instead of ending the flow, and the exception object is not passed to the
                    // logger.
                    Logger.error(logTag, "Failed to get deviation report")
                    DeviationFilesStatus(MissingDeviationFile, MissingDeviationFile)
                }
            }
            .a {
                emit(DeviationFilesStatus(EmptyDeviationFile, EmptyDeviationFile))
            }
            .flowOn(ag.a())
    }

    /**
     * Returns FileGenerated with the name and local path of the first match, otherwise
     * MissingDeviationFile.
     */
    private suspend fun findDeviationFile(
        hpr: String,
        source: String,
        isHarvester: Boolean,
        attachments: List<AttachmentLocalDb>
    ): FileStatus {
        // The collection name and prefix depend on isHarvester, but reportFileName depends only on
        // source, so both sides can fall back to the same file.
        val collectionName = goDataSource.resolveCollectionName(source, hpr, isHarvester)
        val prefix = attachmentClient.buildFilePrefix(hpr, source, collectionName, isHarvester)
        val reportFileName = attachmentClient.buildReportFileName(source)
        // Prefer a file matching the generated prefix, otherwise fall back to the exact report file name
        val fromLocal = attachments.firstOrNull { it.fileName.startsWith(prefix) }
            ?: attachments.firstOrNull { it.fileName == reportFileName }
        Logger.debug(logTag, "Deviation file in attachments: ${fromLocal?.fileName ?: "none"}")
        return if (fromLocal != null) FileGenerated(fromLocal.fileName, fromLocal.localPath) else MissingDeviationFile
    }

}
