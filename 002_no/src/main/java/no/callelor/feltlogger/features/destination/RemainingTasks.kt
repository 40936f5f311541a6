/*
 * Destination that opens the remaining tasks screen with the given arguments.
 */
package no.callelor.feltlogger.features.destination

import no.callelor.feltlogger.features.job.remainingtasks.RemainingTasksAllArguments
import no.callelor.feltlogger.features.job.remainingtasks.RemainingTasksArguments
import no.callelor.feltlogger.features.job.remainingtasks.RemainingTasksNavigationScreen as RemainingTasksScreen

/**
 * Called with no argument, RemainingTasks() uses RemainingTasksAllArguments, but any
 * RemainingTasksArguments may be passed instead.
 */
data class RemainingTasks(val args: RemainingTasksArguments = RemainingTasksAllArguments) : ScreenAction(screen = RemainingTasksScreen(args))
