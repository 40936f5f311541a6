// Stand-in for the shortened names of SQLDelight's coroutines extensions
// (app.cash.sqldelight.coroutines): a() = asFlow, a(context) = mapToOneNotNull.
package b.a.a.b

import app.cash.sqldelight.Query
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneNotNull
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

/** Query.asFlow(): emits the query now and again each time its tables change. */
fun <T : Any> Query<T>.a(): Flow<Query<T>> = asFlow()

/** mapToOneNotNull(context): runs each emitted query on [context] and emits its row, if any. */
fun <T : Any> Flow<Query<T>>.a(context: CoroutineContext): Flow<T> = mapToOneNotNull(context)
