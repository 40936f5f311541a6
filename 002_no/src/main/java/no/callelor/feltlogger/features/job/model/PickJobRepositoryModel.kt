/*
 * Bundles what the repository gathers for the job picker: logged-in clients and users, stored jobs
 * and their statuses, permissions, features, cache size and a control-file reminder.
 */
package no.callelor.feltlogger.features.job.model

import no.callelor.common.ControlFileReminderDto
import no.callelor.common.model.client.Client
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.core.LoggedInOrgUserDb
import no.callelor.feltlogger.datasources.orgconfig.FeatureSource
import no.callelor.feltlogger.features.job.status.JobStatus
import no.callelor.library.permission.Permissions

/**
 * currentClient, cacheDbSize and controlFileReminderDto may be null, and jobStatusList may hold
 * null entries.
 */
data class PickJobRepositoryModel(
    val loggedInClients: List<Client>,
    val userJobsDb: List<JobDb>,
    val jobStatusList: List<JobStatus?>,
    val loggedInUsers: List<LoggedInOrgUserDb>,
    val permissionDto: Permissions,
    val currentClient: Client?,
    val features: FeatureSource,
    val cacheDbSize: Long?,
    val controlFileReminderDto: ControlFileReminderDto?,
)
