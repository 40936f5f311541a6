package no.callelor.feltlogger.features.job.signing

/**
 * Whether a work order is being signed: Loading while the signing request runs, Ongoing otherwise.
 */
sealed class SignWorkOrderState {
    data object Ongoing : SignWorkOrderState()

    data object Loading : SignWorkOrderState()
}

/** The signing state, as the toolbar mapper names it. */
typealias JobState = SignWorkOrderState
