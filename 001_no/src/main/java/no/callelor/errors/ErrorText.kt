package no.callelor.errors

import no.callelor.service.ErrorMessages

/** The text to show for a failure (see ErrorMessages). */
fun errorMessage(throwable: Throwable?): String? = ErrorMessages.messageFor(throwable)
