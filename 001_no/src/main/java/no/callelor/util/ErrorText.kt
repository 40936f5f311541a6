package no.callelor.util

import no.callelor.service.ErrorMessages

/** The failure's text, for log lines. */
fun Throwable.msg(): String = ErrorMessages.describe(this)

/** The failure's class and text, for log lines. */
fun Throwable.toLogString(): String = "${this::class.simpleName}: ${ErrorMessages.describe(this)}"
