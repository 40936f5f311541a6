package no.callelor.feltlogger.features.job.model

import org.jetbrains.compose.resources.DrawableResource

/**
 * A task shown above the job list (log in to a client, sign a work order, ...); action is sent
 * when the task is pressed.
 */
data class JobTask(
    val icon: DrawableResource,
    val title: String,
    val description: String?,
    val action: JobAction,
)
