package no.callelor.library.core

import kotlin.time.Duration
import kotlin.time.TimeSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Passes on the first value of [source], then at most one value per [period]: values that arrive
 * sooner after the last one passed on are dropped.
 */
fun <T> throttle(source: Flow<T>, period: Duration): Flow<T> = flow {
    var last: TimeSource.Monotonic.ValueTimeMark? = null
    source.collect { value ->
        val mark = last
        if (mark == null || mark.elapsedNow() >= period) {
            last = TimeSource.Monotonic.markNow()
            emit(value)
        }
    }
}
