package no.callelor.feltlogger.features.job.action

import no.callelor.common.model.Result2
import no.callelor.feltlogger.datasources.orgconfig.Features
import no.callelor.feltlogger.datasources.remainingtasks.RemainingTasksDto
import no.callelor.feltlogger.features.job.sync.JobState
import no.callelor.feltlogger.geo.dto.JobDataWrapper
import no.callelor.feltlogger.geo.dto.JobStatusWrapper
import no.callelor.feltlogger.geo.dto.MapData
import no.callelor.library.machine.MachineRole

/**
 * What the job menu shows for the open job: the job's loaded data ([Loaded]), or the way out when
 * the user is not logged in to the job's client ([NotLoggedInToCurrentJobs]).
 */
sealed class JobDetail {

    /**
     * Everything the job menu is built from, as JobMenuRepository combines it for the open job: the
     * job's report data, its order status, the machine's role, its map data, the remaining tasks
     * (null when the organisation has them off), the menu's status and the organisation's features.
     */
    data class Loaded(
        val jobData: JobDataWrapper,
        val jobStatus: JobStatusWrapper,
        val machineRole: MachineRole,
        val mapData: MapData,
        val remainingTasks: Result2<RemainingTasksDto>?,
        val jobState: JobState?,
        val features: Features,
    ) : JobDetail()

    companion object {
        /** The open job's detail from its loaded sources, in the order JobMenuRepository combines them. */
        operator fun invoke(
            jobData: JobDataWrapper,
            jobStatus: JobStatusWrapper,
            machineRole: MachineRole,
            mapData: MapData,
            remainingTasks: Result2<RemainingTasksDto>?,
            jobState: JobState?,
            features: Features,
        ): Loaded = Loaded(jobData, jobStatus, machineRole, mapData, remainingTasks, jobState, features)
    }
}
