/*
 * Builds the feltboks database from a driver and the column adapters. The companion's invoke
 * creates the private implementation, which hands both to a single FeltboksQueries. Its Schema
 * creates or migrates the one feltboks table.
 */
package no.callelor.library.data.database

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

/**
 * feltboks.db: the field boxes known to this app.
 */
public interface FeltboksDatabase : Transacter {
  public val feltboksQueries: FeltboksQueries

  public companion object {
    public val Schema: SqlSchema<QueryResult.Value<Unit>>
      get() = FeltboksDatabaseImpl.Schema

    /**
     * The adapter given here converts kategori and geoJson between their types and stored text for
     * every query.
     */
    public operator fun invoke(driver: SqlDriver, feltboksAdapter: FeltboksAdapter): FeltboksDatabase =
        FeltboksDatabaseImpl(driver, feltboksAdapter)
  }
}

private class FeltboksDatabaseImpl(
  driver: SqlDriver,
  feltboksAdapter: FeltboksAdapter,
) : TransacterImpl(driver), FeltboksDatabase {
  override val feltboksQueries: FeltboksQueries = FeltboksQueries(driver, feltboksAdapter)

  /**
   * Version 1. The table is created by migration step 0, so a driver opened with
   * migrateEmptySchema builds an empty file through migrate(0, 1), and create gives the same
   * layout.
   */
  object Schema : SqlSchema<QueryResult.Value<Unit>> {
    override val version: Long
      get() = 1

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      createFeltboksTable(driver)
      return QueryResult.Unit
    }

    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> {
      // Each callback whose afterVersion lies in oldVersion until newVersion runs in ascending
      // order, right after the steps up to afterVersion + 1. For example, migrate(0, 1) with a
      // callback after 0 creates the table, runs the block, and sets lastVersion to 1, so the
      // final step is skipped.
      var lastVersion = oldVersion
      callbacks.filter { it.afterVersion in oldVersion until newVersion }
        .sortedBy { it.afterVersion }
        .forEach { callback ->
          migrateInternal(driver, lastVersion, callback.afterVersion + 1)
          callback.block(driver)
          lastVersion = callback.afterVersion + 1
        }
      // Runs the steps left after the last callback, or all of them when there are no callbacks.
      if (lastVersion < newVersion) {
        migrateInternal(driver, lastVersion, newVersion)
      }
      return QueryResult.Unit
    }

    private fun migrateInternal(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
    ) {
      // Only a step that crosses from version 0 to 1 or beyond does anything; migrate(1, 1) leaves
      // the file untouched.
      if (oldVersion <= 0 && newVersion > 0) {
        createFeltboksTable(driver)
      }
    }

    private fun createFeltboksTable(driver: SqlDriver) {
      // IF NOT EXISTS leaves an existing table as it is. The column defaults apply only to inserts
      // that omit those columns, which insertOrReplace does not, since it binds all ten.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS feltboks (
          |    ssid TEXT NOT NULL PRIMARY KEY,
          |    password TEXT NOT NULL,
          |    alias TEXT NOT NULL,
          |    serialNum TEXT NOT NULL,
          |    kategori TEXT NOT NULL,
          |    geoJson TEXT,
          |    isUpToDate INTEGER NOT NULL DEFAULT 1,
          |    token TEXT,
          |    macAddress TEXT,
          |    lastUpdatedTime INTEGER NOT NULL DEFAULT 0
          |)
          """.trimMargin(), 0)
    }
  }
}
