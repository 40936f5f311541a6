/*
 * Singleton job action with no data, passing false to JobAction like every other action here
 * except Search.
 */
package no.callelor.feltlogger.features.job.model

data object ResetSearchAndShowUserJobs : JobAction(false)
