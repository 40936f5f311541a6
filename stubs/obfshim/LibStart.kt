// Stand-in for a shortened name of kotlinx.coroutines.flow used by the start's files:
// StateFlow.c() = the state flow's current value (StateFlow.getValue()). It is more specific than
// Flow.c() (distinctUntilChanged, in kotlinx/coroutines/a/FlowShim.kt), which a StateFlow never needs.
package obfshim

import kotlinx.coroutines.flow.StateFlow

/** value: the current value of the state flow. */
fun <T> StateFlow<T>.c(): T = value
