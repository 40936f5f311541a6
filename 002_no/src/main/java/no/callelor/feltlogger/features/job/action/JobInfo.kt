package no.callelor.feltlogger.features.job.action

import no.callelor.feltlogger.features.job.ui.action.JobDetails

/**
 * The job's summary line in the job menu: two details side by side.
 */
data class JobInfo(val left: JobDetails, val right: JobDetails)
