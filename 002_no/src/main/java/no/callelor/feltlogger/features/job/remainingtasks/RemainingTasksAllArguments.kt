package no.callelor.feltlogger.features.job.remainingtasks

/**
 * The remaining tasks of the current order: the arguments a RemainingTasks destination gets when
 * none are given.
 */
typealias RemainingTasksAllArguments = RemainingTasksArguments.CurrentOrder
