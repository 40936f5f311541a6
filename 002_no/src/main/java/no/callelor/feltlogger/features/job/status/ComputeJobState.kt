/*
 * Chooses a job status stream for one order from a file check and an optional slim job record,
 * then forwards every value of that stream to the given collector.
 */
package no.callelor.feltlogger.features.job.status

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import no.callelor.feltlogger.datasources.skogdata.job.dto.AcceptedFileCheck
import no.callelor.feltlogger.datasources.skogdata.job.dto.DisabledFileCheck
import no.callelor.feltlogger.datasources.skogdata.job.dto.FileCheck
import no.callelor.feltlogger.datasources.skogdata.job.dto.NotAcceptedFileCheck

/**
 * Computes the final job state based on file check, job database, and organization.
 */
private suspend fun JobStatusRepository.computeJobState(
    collector: FlowCollector<JobStatus>,
    fileCheck: FileCheck,
    jobDbSlim: JobDbSlim?,
    orgNum: String,
    orderId: String
) {
    // Branches are tested top to bottom, so a null job record gives Loading whatever the file
    // check is.
    val flow = when {
        jobDbSlim == null -> flowOf(JobStatus.Loading)
        fileCheck is DisabledFileCheck -> flowOf(JobStatus.WaitingForWorkoderNoWorkOrder)
        fileCheck is NotAcceptedFileCheck -> flowOf(JobStatus.WaitForWorkOrderSign)
        fileCheck is AcceptedFileCheck -> observeJobState(orgNum, orderId, jobDbSlim)
        else -> flowOf(JobStatus.Unknown)
    }
    // Suspends until the chosen flow completes; for an accepted check that lasts as long as
    // observeJobState's flow does.
    collector.emitAll(flow)
}
