package no.callelor.feltlogger.features.job.cache

import no.callelor.common.model.client.Client
import no.callelor.feltlogger.core.JobDb

/**
 * What [PickJobRepository] knows about the job list at one time: the selected client
 * organisation, the user's jobs there, the clients the user is logged in to and the search state.
 */
data class JobListSnapshot(
    val orgNum: String?,
    val jobs: List<JobDb>,
    val clients: List<Client> = emptyList(),
    val search: PickJobEvent = UserJobsState,
)
