package no.callelor.service

import kotlinx.coroutines.TimeoutCancellationException
import no.callelor.error.ServiceException
import java.io.IOException

/**
 * Turns a failure into the text a screen or a toast shows.
 *
 * - An [ApiException] carries the service's own message, which is shown as it is.
 * - A [ServiceException] wraps the real failure; the text is that failure's.
 * - Any other failure shows its own message. The message functions return null when there is no
 *   text, so the caller can fall back to its own.
 *
 * The functions are the same lookup under the names the callers use.
 */
object ErrorMessages {

    fun messageFor(throwable: Throwable?): String? {
        var current = throwable ?: return null
        // The wrappers carry no text of their own for the user: use the failure inside.
        while (current is ServiceException && current.cause != null && current !== current.cause) {
            current = current.cause!!
        }
        return when (current) {
            is ApiException -> current.message
            is TimeoutCancellationException -> "The request timed out"
            else -> current.message ?: (current as? IOException)?.let { "No connection to the service" }
        }?.takeIf { it.isNotBlank() }
    }

    fun messageOf(cause: Throwable?): String? = messageFor(cause)
    fun from(throwable: Throwable?): String? = messageFor(throwable)
    fun userMessage(throwable: Throwable?): String? = messageFor(throwable)
    fun userError(throwable: Throwable?): String? = messageFor(throwable)
    fun fromThrowable(throwable: Throwable?): String? = messageFor(throwable)
    fun forThrowable(throwable: Throwable?): String? = messageFor(throwable)

    /** A text for logs: the user text, else the failure's class name. Never empty. */
    fun describe(throwable: Throwable?): String =
        messageFor(throwable) ?: throwable?.let { it::class.simpleName } ?: "Unknown error"

    operator fun invoke(throwable: Throwable?): String = describe(throwable)
}

fun messageFor(throwable: Throwable?): String? = ErrorMessages.messageFor(throwable)

fun Throwable.readableMessage(): String? = ErrorMessages.messageFor(this)
