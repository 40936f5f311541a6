package no.callelor.error

/**
 * A call to the service that failed before the service could answer. [type] names the call.
 */
open class ServiceException(
    val type: String?,
    cause: Throwable?,
) : Exception("Service call failed: $type", cause)
