// Stand-in for the shortened names of SQLDelight's app.cash.sqldelight.db package:
// f_2 = SqlDriver, d = QueryResult, a = AfterVersion, c_2.a() = the Unit result value, and
// i_2 = SqlSchema as a bridging interface whose short members the project's schema implements
// (a() = version, a(driver) = create, a(driver, old, new, callbacks) = migrate); it serves the
// schema as SqlSchema<QueryResult.Value<Unit>>, the type of a generated synchronous schema that
// JdbcSqliteDriver(url, properties, schema) takes.
// The short members of SqlDriver, QueryResult and AfterVersion are in obfshim/LibSqlDelight.kt.
package b.a.a.c

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

typealias f_2 = SqlDriver
typealias d<T> = QueryResult<T>
typealias a = AfterVersion

object c_2 {
    /** The value of a statement that returns nothing. */
    @JvmStatic
    fun a(): Unit = Unit
}

interface i_2<T : QueryResult<Unit>> : SqlSchema<QueryResult.Value<Unit>> {
    fun a(): Long

    fun a(driver: SqlDriver): T

    fun a(driver: SqlDriver, oldVersion: Long, newVersion: Long, vararg callbacks: AfterVersion): T

    override val version: Long get() = a()

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> = QueryResult.Value(a(driver).value)

    override fun migrate(
        driver: SqlDriver,
        oldVersion: Long,
        newVersion: Long,
        vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> = QueryResult.Value(a(driver, oldVersion, newVersion, *callbacks).value)
}
