/*
 * Defines the log database as one LogLine table reached through logQueries; create builds the
 * implementation on a driver, and Schema creates the table when the file is new.
 */
package no.callelor.library.logging.database

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

/**
 * The log database (log.db): one table of the lines the program logs.
 */
public interface LogDatabase : Transacter {
  public val logQueries: LogQueries

  public companion object {
    public val Schema: SqlSchema<QueryResult.Value<Unit>>
      get() = LogDatabaseImpl.Schema

    public fun create(driver: SqlDriver): LogDatabase = LogDatabaseImpl(driver)
  }
}

private class LogDatabaseImpl(
  driver: SqlDriver,
) : TransacterImpl(driver), LogDatabase {
  override val logQueries: LogQueries = LogQueries(driver)

  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    override val version: Long
      get() = 1

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // IF NOT EXISTS lets create run against a file that already holds the table without failing.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS LogLine (
          |  id INTEGER PRIMARY KEY AUTOINCREMENT,
          |  time INTEGER NOT NULL,
          |  level INTEGER NOT NULL,
          |  tag TEXT NOT NULL,
          |  message TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    // Runs no statements for any pair of versions, so the table keeps the layout create gave it.
    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> = QueryResult.Unit
  }
}
