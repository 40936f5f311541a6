package no.callelor.service

import no.callelor.common.model.ErrorState

/**
 * A failure that the service itself reported (the native library answered with its error flag
 * and a message). The message is meant for the user, so it is shown as it is.
 */
class ApiException(message: String) : Exception(message) {
    /** The error state a screen shows for this failure. */
    val errorState: ErrorState<Nothing> get() = ErrorState(message = message, exception = this)
}
