package no.callelor.feltlogger.features.job.action

/**
 * Uploads the recorded track log from the job menu; the repository reports the outcome in a toast.
 */
data object UploadTrackLog : Intent()
