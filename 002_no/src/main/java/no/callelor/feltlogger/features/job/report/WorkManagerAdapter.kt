package no.callelor.feltlogger.features.job.report

/**
 * The background work scheduler for report uploads: GoCallbackProcessor tells it how each upload
 * of a job's files ended, so it can retry a failed one or clear the pending work.
 */
interface WorkManagerAdapter {
    fun onUploadFailed()

    fun onUploadSucceeded()
}
