/*
 * Builds the successful attachment-list result for one job. It computes whether the signature is
 * satisfied from the work order and the configured features, then fetches the title. The loader
 * then assembles the UI model from a minimal job view, the given attachments and that flag.
 */
package no.callelor.feltlogger.features.job.attachment

import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.datasources.orgconfig.FeatureSource
import no.callelor.feltlogger.datasources.files.toJobMinimal
import no.callelor.feltlogger.datasources.skogdata.job.dto.isSignatureSatisfied
import no.callelor.feltlogger.features.job.loading.AttachmentListUiModel
import no.callelor.feltlogger.features.job.loading.JobLoader
import no.callelor.feltlogger.geo.dto.JobStatusWrapper
import no.callelor.common.model.SuccessResult2

internal class LoadAttachmentsStep(
    private val loader: JobLoader,
    private val jobDb: JobDb
) {
    suspend operator fun invoke(
        attachments: List<Attachement>,
        featureSource: FeatureSource,
        job: JobStatusWrapper
    ): SuccessResult2<AttachmentListUiModel> {
        val signatureSatisfied = isSignatureSatisfied(job.workOrderDto, featureSource.features)
        val title = loader.fetchTitle()
        // The result's timestamp comes from the stored job row's addedSystemTime, not from the
        // time of loading.
        val timeStampMillis = jobDb.addedSystemTime
        val uiModel = loader.loadJob(jobDb.toJobMinimal(), attachments, signatureSatisfied)
        return SuccessResult2(
            data = uiModel,
            title = title,
            timeStampMillis = timeStampMillis
        )
    }
}
