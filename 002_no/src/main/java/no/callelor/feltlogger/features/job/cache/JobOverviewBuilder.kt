/*
 * Assembles one PickJobRepositoryModel from a JobCache snapshot and the current user data. The
 * repository first narrows the client result against the logged-in users. The selected org number
 * is then looked up in that narrowed list, and the repository is given both the requested and the
 * found org number before the model is built.
 */
package no.callelor.feltlogger.features.job.cache

import no.callelor.common.ControlFileReminderDto
import no.callelor.common.model.ModelResult
import no.callelor.common.model.client.Client
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.core.LoggedInOrgUserDb
import no.callelor.feltlogger.datasources.orgconfig.FeatureSource
import no.callelor.feltlogger.features.job.model.JobCache
import no.callelor.feltlogger.features.job.model.PickJobRepositoryModel
import no.callelor.library.permission.Permissions

class JobOverviewBuilder(private val repository: PickJobRepository, private val clientsDtoResult: ModelResult<List<Client>>, private val selectedClientOrgNum: String?, private val features: FeatureSource) {
    suspend operator fun invoke(
        jobCache: JobCache,
        loggedInUsers: List<LoggedInOrgUserDb>,
        permissions: Permissions,
        jobs: List<JobDb>,
        controlFileReminder: ControlFileReminderDto?
    ): PickJobRepositoryModel {
        val loggedInClients = repository.filterMatchingClients(
            clientsDtoResult,
            loggedInUsers
        )

        // Null when no client in the narrowed list has the selected org number; that null goes
        // unchanged into ensureClientOrg and the model.
        val currentClient = loggedInClients.find { it.orgNum == selectedClientOrgNum }

        repository.ensureClientOrg(
            selectedClientOrgNum,
            currentClient?.orgNum,
            loggedInClients
        )
        return PickJobRepositoryModel(
            loggedInClients,
            jobs,
            jobCache.statuses,
            loggedInUsers,
            permissions,
            currentClient,
            features,
            jobCache.cacheSize,
            controlFileReminder,
        )
    }
}
