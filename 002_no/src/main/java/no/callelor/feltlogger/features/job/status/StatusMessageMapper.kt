/*
 * Turns a JobStatus into a status message with a tone level for display, or into null. Each branch
 * fetches one text resource through the DataSource and pairs it with a StatusTone level. Only the
 * missing-work-order branch also passes the job name through the FormEngine2 localizer and formats
 * it into the text. The mapper keeps no state of its own, so calls need no particular order.
 */
package no.callelor.feltlogger.features.job.status

import app.resources.DefaultHolder
import resources.getJobStatusDone
import resources.getJobStatusForwardOngoing
import resources.getJobStatusForwardReady
import resources.getJobStatusNoForwarded
import resources.getJobStatusNoProduction
import resources.getJobStatusProductionOngoing
import resources.getJobStatusReadyToSign
import resources.getJobStatusUnknown
import resources.getJobStatusWorkOrderMissing
import resources.getLoading
import no.callelor.common.model.source.DataSource
import no.callelor.app.ui.common.components.StatusTone as StatusLevel
import no.callelor.status.message.StatusMessageUiModel as IconSpec
import no.callelor.feature.formengine.engine.FormEngine2

internal class StatusMessageMapper(
        private val repository: DataSource,
        private val localizer: FormEngine2,
) {
    /**
     * Suspends while each fetch and localize call runs. The when result then goes through
     * takeUnless, so Unknown yields null even though its branch still fetches text.
     */
    suspend fun buildStatusMessage(status: JobStatus, jobName: String): IconSpec? {
        return when (status) {
            JobStatus.Loading -> IconSpec(repository.fetch(DefaultHolder.getLoading()), StatusLevel.Info)
            JobStatus.WaitingForWorkoderNoWorkOrder -> {
                val message = repository.fetch(DefaultHolder.getJobStatusWorkOrderMissing())
                val jobNameLocalized = localizer.localize(jobName)
                // Example: if the job name localizes to "Drilling", "drilling" is passed to
                // format, so the job name appears in lower case within the message.
                IconSpec(message.format(jobNameLocalized.lowercase()), StatusLevel.Warning)
            }

            JobStatus.NoProduction -> {
                val message = repository.fetch(DefaultHolder.getJobStatusNoProduction())
                IconSpec(message, StatusLevel.Caution)
            }

            // Uses the same ready-to-sign text and Warning tone as ProductionDone, ForwardDone and
            // both work-report sign states, so editing that resource changes all five.
            JobStatus.WaitForWorkOrderSign -> {
                val message = repository.fetch(DefaultHolder.getJobStatusReadyToSign())
                IconSpec(message, StatusLevel.Warning)
            }

            JobStatus.NoForwarding -> {
                val message = repository.fetch(DefaultHolder.getJobStatusNoForwarded())
                IconSpec(message, StatusLevel.Caution)
            }

            // ProductionOngoing, ForwardOngoing and ForwardReady all use Success; NoProduction,
            // NoForwarding and Error use Caution.
            JobStatus.ProductionOngoing -> {
                val message = repository.fetch(DefaultHolder.getJobStatusProductionOngoing())
                IconSpec(message, StatusLevel.Success)
            }

            JobStatus.ProductionDone -> {
                val message = repository.fetch(DefaultHolder.getJobStatusReadyToSign())
                IconSpec(message, StatusLevel.Warning)
            }

            JobStatus.ForwardOngoing -> {
                val message = repository.fetch(DefaultHolder.getJobStatusForwardOngoing())
                IconSpec(message, StatusLevel.Success)
            }

            JobStatus.ForwardReady -> {
                val message = repository.fetch(DefaultHolder.getJobStatusForwardReady())
                IconSpec(message, StatusLevel.Success)
            }

            JobStatus.ForwardDone -> {
                val message = repository.fetch(DefaultHolder.getJobStatusReadyToSign())
                IconSpec(message, StatusLevel.Warning)
            }

            JobStatus.Done -> {
                val message = repository.fetch(DefaultHolder.getJobStatusDone())
                IconSpec(message, StatusLevel.Info)
            }

            JobStatus.Error -> {
                val message = repository.fetch(DefaultHolder.getJobStatusUnknown())
                // Error reuses the unknown-status text but adds "!" and uses Caution, which keeps
                // it distinct from Unknown. Unlike Unknown, it is not filtered to null below.
                IconSpec("$message!", StatusLevel.Caution)
            }

            JobStatus.Unknown -> {
                // This model is built and then dropped by the takeUnless check, so the fetch still
                // runs for Unknown.
                val message = repository.fetch(DefaultHolder.getJobStatusUnknown())
                IconSpec(message, StatusLevel.Info)
            }

            JobStatus.WaitForWorkReportSignProduction -> {
                val message = repository.fetch(DefaultHolder.getJobStatusReadyToSign())
                IconSpec(message, StatusLevel.Warning)
            }
            JobStatus.WaitForWorkReportSignForward -> {
                val message = repository.fetch(DefaultHolder.getJobStatusReadyToSign())
                IconSpec(message, StatusLevel.Warning)
            }
        // An unknown status produces no message.
        }.takeUnless { status == JobStatus.Unknown }
    }
}
