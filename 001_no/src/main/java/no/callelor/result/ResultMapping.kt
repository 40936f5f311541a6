package no.callelor.result

import no.callelor.common.model.ErrorResult
import no.callelor.common.model.ErrorState
import no.callelor.service.ErrorMessages

/** The error state for a failed request; [fallback] is shown when the failure has no text. */
fun fromError(error: ErrorResult, fallback: String?): ErrorState<Nothing> =
    ErrorState(message = ErrorMessages.messageFor(error.exception) ?: fallback, exception = error.exception)
