// Stand-in for the shortened member names of the SQLDelight runtime on its real classes.
package obfshim

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver

/** SqlDriver.execute(identifier, sql, parameters) without binders. */
fun SqlDriver.a(identifier: Int?, sql: String, parameters: Int): QueryResult<Long> =
    execute(identifier, sql, parameters)

/** QueryResult.Value(value). */
fun <T> QueryResult.Companion.b(value: T): QueryResult<T> = QueryResult.Value(value)

/** AfterVersion.afterVersion. */
fun AfterVersion.a(): Long = afterVersion

/** AfterVersion.block. */
fun AfterVersion.b(): (SqlDriver) -> Unit = block

/** Query.executeAsList(). */
fun <T : Any> Query<T>.b(): List<T> = executeAsList()

/** Query.executeAsOne(). */
fun <T : Any> Query<T>.c(): T = executeAsOne()

/** Query.executeAsOneOrNull(). */
fun <T : Any> Query<T>.d(): T? = executeAsOneOrNull()
