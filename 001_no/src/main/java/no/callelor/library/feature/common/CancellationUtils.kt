package no.callelor.library.feature.common

import java.time.OffsetDateTime
import kotlin.coroutines.cancellation.CancellationException

/**
 * Tells a cancelled coroutine apart from a real failure, so cancellations are not logged as errors.
 */
object CancellationUtils {
    /** True when [throwable], or an exception it was caused by, is a cancellation. */
    fun isCancellation(throwable: Throwable): Boolean {
        var current: Throwable? = throwable
        val seen = HashSet<Throwable>()
        while (current != null && seen.add(current)) {
            if (current is CancellationException) return true
            current = current.cause
        }
        return false
    }
}

fun Throwable.isCancellationException(): Boolean = CancellationUtils.isCancellation(this)

/** True when this failure is a cancelled operation. */
fun Throwable.toOperationCancellation(): Boolean = CancellationUtils.isCancellation(this)

/**
 * The machine's clock setting.
 */
object NotSetState {
    /** The local offset from UTC now, in seconds. */
    fun localUtcOffset(): Long = OffsetDateTime.now().offset.totalSeconds.toLong()
}
