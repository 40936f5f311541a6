package no.callelor.feltlogger.features.job.action

import no.callelor.ui.SubTitleColor as JobStatus
import org.jetbrains.compose.resources.DrawableResource

/**
 * One job row of a menu section: icon, title and an optional subtitle coloured by [status], a
 * switch showing [isChecked], and the intent a tap on an enabled row sends.
 */
internal data class JobItemState(
    val icon: DrawableResource,
    val title: String,
    val subtitle: String?,
    val status: JobStatus,
    val isChecked: Boolean,
    val isEnabled: Boolean,
    val action: Intent,
)
