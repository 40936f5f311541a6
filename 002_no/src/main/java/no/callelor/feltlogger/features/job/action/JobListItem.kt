package no.callelor.feltlogger.features.job.action

/**
 * One row of the job menu's list.
 */
internal sealed class JobListItem
