// Stand-in for a shortened name of kotlinx.coroutines.flow called as a static of l_2 (FlowKt):
// l_2.a(flow) { } = flow.catch { }. It is an extension, not a member of l_2, so that a call with a
// lambda goes to the member collectLatest unless the lambda takes a Throwable.
package obfshim

import kotlinx.coroutines.a.l_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/** catch(action): hands an upstream failure to [action], which may emit a replacement; the flow then ends. */
fun <T> l_2.a(flow: Flow<T>, action: suspend FlowCollector<T>.(Throwable) -> Unit): Flow<T> = flow.catch(action)
