/*
 * Turns a job's data, status, map data, machine role, features and a (remaining tasks, state) pair
 * into one ModelResult for the job detail view. The checks run in order: a missing jobDb gives an
 * empty ErrorResult, a state other than Ongoing gives an ErrorResult with deviationSaver's status
 * text, and a logged-out status gives an order section. Only a logged-in, ongoing job gets the
 * full JobList. The deviationSaver builds all shown content, and both success results use
 * originalSupplierName as the title.
 */
package no.callelor.feltlogger.features.job.sync

import kotlin.Pair
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.ModelResult
import no.callelor.common.model.SuccessResult2
import no.callelor.feltlogger.datasources.orgconfig.FeatureSource
import no.callelor.feltlogger.datasources.orgconfig.Features
import no.callelor.feltlogger.datasources.files.EmptyFileSource
import no.callelor.feltlogger.features.job.action.JobDetail
import no.callelor.feltlogger.features.job.action.JobList
import no.callelor.feltlogger.geo.dto.JobDataWrapper
import no.callelor.feltlogger.geo.dto.JobStatusWrapper
import no.callelor.feltlogger.geo.dto.MapData
import no.callelor.library.machine.MachineRole

internal suspend fun JobMenuRepository.loadJobDetail(
    jobData: JobDataWrapper,
    jobStatus: JobStatusWrapper,
    machineRole: MachineRole,
    mapData: MapData,
    state: Pair<Int?, JobState>,
    features: Features
): ModelResult<JobDetail> {
    val jobDb = jobData.jobDb ?: return ErrorResult()
    val remainingTasks = state.first
    val jobState = state.second

    // The state is checked before login, so a job that is not Ongoing returns the status error
    // even when no one is logged in.
    if (jobState != JobState.Ongoing) {
        return ErrorResult(deviationSaver.describeStatus(jobState))
    }
    if (!jobStatus.isLoggedIn) {
        val clientName = jobDb.originalSupplierName
        val section = deviationSaver.createOrder(jobDb)
        return SuccessResult2(data = section, title = clientName)
    }

    // If job files are disabled, buildSections gets EmptyFileSource, so it always has a file
    // source to work with.
    val fileSource = if (FeatureSource(features).isJobFilesEnabled()) {
        jobFileSource().create(jobStatus.deviationResult, jobStatus.workOrderDto, jobDb)
    } else {
        EmptyFileSource
    }
    val jobStatusResult = jobStatus.deviationResult

    val hasOrgConfig = orgConfigSource.isOrgConfigPresent(jobDb.orgNum)
    val result = JobList(
        name = jobDb.clientName,
        mapFeatures = deviationSaver.toFeatureInfo(mapData.mapState),
        buttons = deviationSaver.buildSections(
            job = jobDb,
            jobData = jobData,
            jobStatus = jobStatus,
            features = features,
            jobStatusResult = jobStatusResult,
            fileSource = fileSource,
            mapData = mapData,
            machineRole = machineRole,
            hasOrgConfig = hasOrgConfig,
            remainingTasks = remainingTasks,
        ),
    )
    // The list is named after clientName, but the title comes from originalSupplierName.
    return SuccessResult2(data = result, title = jobDb.originalSupplierName)
}
