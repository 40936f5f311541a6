/*
 * Arguments for the remaining-tasks screen: either all tasks for an organisation or the current
 * order.
 */
package no.callelor.feltlogger.features.job.remainingtasks

import kotlinx.serialization.Serializable

@Serializable
sealed class RemainingTasksArguments {

    @Serializable
    data class AllForOrg(
        val orgNum: String,
    ) : RemainingTasksArguments()

    @Serializable
    data object CurrentOrder : RemainingTasksArguments()
}
