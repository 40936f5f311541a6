package no.callelor.core

import no.callelor.service.ErrorMessages

/** The text to show for a failure (see ErrorMessages). */
fun errorMessageOf(throwable: Throwable?): String? = ErrorMessages.messageFor(throwable)

fun errorMessage(throwable: Throwable?): String? = ErrorMessages.messageFor(throwable)
