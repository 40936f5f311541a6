package no.callelor.errors

import no.callelor.error.ServiceException

/**
 * The call to the native method [methodName] failed (the call itself, or the reply could not be
 * read). Failures the service reports are ApiExceptions instead.
 */
class ServiceCallException(
    val methodName: String,
    cause: Throwable,
) : ServiceException(methodName, cause)
