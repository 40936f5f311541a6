package no.callelor.feltlogger.features.job.ui2.action

import no.callelor.feltlogger.features.job.action.Intent

/** A job screen's action button: the text it shows and the intent it sends when pressed. */
data class JobAction(
    val label: String,
    val intent: Intent,
)
