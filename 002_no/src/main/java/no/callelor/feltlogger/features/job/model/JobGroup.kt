package no.callelor.feltlogger.features.job.model

import no.callelor.feltlogger.jobitemui.JobItemUiModel

/**
 * One job row of the list: what the row shows and the action pressing it sends.
 */
data class JobGroup(
    val item: JobItemUiModel,
    val action: JobAction,
)
