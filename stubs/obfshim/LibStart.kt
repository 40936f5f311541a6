// Stand-in for a shortened name of kotlinx.coroutines.flow used by the start's files:
// StateFlow.c() = the state flow's current value (StateFlow.getValue()). It is more specific than
// Flow.c() (distinctUntilChanged, in kotlinx/coroutines/a/FlowShim.kt), which a StateFlow never needs.
// Flow.a(action) with a plain (T) action = collect(action) (the onStart a of FlowShim.kt takes a
// FlowCollector receiver instead).
package obfshim

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** value: the current value of the state flow. */
fun <T> StateFlow<T>.c(): T = value

/** collect(action): runs [action] on each value until the flow completes. */
suspend fun <T> Flow<T>.a(action: suspend (T) -> Unit): Unit = collect { action(it) }
