// Stand-in for a shortened name of kotlinx.coroutines.flow: FlowCollector.a(value) = emit(value),
// the collector's one member (k_2 = FlowCollector is in FlowShim.kt).
package kotlinx.coroutines.a

import kotlinx.coroutines.flow.FlowCollector

/** emit(value): hands [value] to the collector. */
suspend fun <T> FlowCollector<T>.a(value: T): Unit = emit(value)
