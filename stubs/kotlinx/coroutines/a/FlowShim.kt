// Stand-in for the shortened names of kotlinx.coroutines.flow: k_2 = FlowCollector,
// bn = SharedFlow, bG = StateFlow; the extension operators a = onStart, b = catch / first,
// c = distinctUntilChanged / transformLatest; and l_2, the operators called as statics
// (l_2.a(flow) { } as catch is an extension on l_2 in obfshim/LibCoroutines.kt: a member would make
// every l_2.a(flow) { } call ambiguous with collectLatest).
package kotlinx.coroutines.a

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

typealias k_2<T> = FlowCollector<T>
typealias bn<T> = SharedFlow<T>
typealias bG<T> = StateFlow<T>

/** onStart(action): emits what [action] emits before the upstream's values. */
fun <T> Flow<T>.a(action: suspend FlowCollector<T>.() -> Unit): Flow<T> = onStart(action)

/** catch(action): hands an upstream failure to [action], which may emit a replacement. */
fun <T> Flow<T>.b(action: suspend FlowCollector<T>.(Throwable) -> Unit): Flow<T> = catch(action)

/** first(predicate): the first value that passes [predicate]. */
suspend fun <T> Flow<T>.b(predicate: suspend (T) -> Boolean): T = first(predicate)

/** distinctUntilChanged(). */
fun <T> Flow<T>.c(): Flow<T> = distinctUntilChanged()

/**
 * transformLatest(transform): [transform] runs for each value and may emit any number of results; a new
 * value cancels the transform still running for the last one.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T, R> Flow<T>.c(transform: suspend FlowCollector<R>.(T) -> Unit): Flow<R> = transformLatest(transform)

object l_2 {
    /** collectLatest(flow, action): a new value cancels the action still running for the last one. */
    @JvmStatic
    suspend fun <T> a(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collectLatest(action)

    /** drop(flow, count). */
    @JvmStatic
    fun <T> a(flow: Flow<T>, count: Int): Flow<T> = flow.drop(count)

    /** combine(flow1, flow2, transform). */
    @JvmStatic
    fun <T1, T2, R> b(flow1: Flow<T1>, flow2: Flow<T2>, transform: suspend (T1, T2) -> R): Flow<R> =
        combine(flow1, flow2, transform)

    /** cancellable(flow): the flow checks for cancellation before each value it emits. */
    @JvmStatic
    fun <T> b(flow: Flow<T>): Flow<T> = flow.cancellable()

    /** distinctUntilChanged(flow). */
    @JvmStatic
    fun <T> c(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
