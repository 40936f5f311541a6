/*
 * Defines the entry point to map.db. MapDatabase exposes the mapLayer queries and transactions,
 * and its companion builds the implementation from a driver and hands out the schema. The schema
 * creates the single mapLayer table at version 1. Migrate changes no tables and only runs the
 * caller's AfterVersion callbacks.
 */
package no.callelor.data.map.database

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

/**
 * map.db: the layers the map library keeps between runs (layers added from files, with their
 * features).
 */
public interface MapDatabase : Transacter {
  public val mapLayerQueries: MapLayerQueries

  public companion object {
    public val Schema: SqlSchema<QueryResult.Value<Unit>>
      get() = MapDatabaseImpl.Schema

    public operator fun invoke(driver: SqlDriver): MapDatabase = MapDatabaseImpl(driver)
  }
}

private class MapDatabaseImpl(
  driver: SqlDriver,
) : TransacterImpl(driver), MapDatabase {
  override val mapLayerQueries: MapLayerQueries = MapLayerQueries(driver)

  object Schema : SqlSchema<QueryResult.Value<Unit>> {
    override val version: Long
      get() = 1

    // IF NOT EXISTS lets create run against a file that already has the table without failing.
    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS mapLayer (
          |    id TEXT NOT NULL PRIMARY KEY,
          |    layerJson TEXT NOT NULL,
          |    position INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    // Only callbacks with oldVersion <= afterVersion < newVersion run, lowest first. For example,
    // with oldVersion 1 and newVersion 3, the callbacks for 1 and 2 run in that order, and one for
    // 3 does not.
    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> {
      // Version 1 is the first layout: there is nothing to migrate yet, but callbacks still run.
      callbacks.filter { it.afterVersion in oldVersion until newVersion }
        .sortedBy { it.afterVersion }
        .forEach { it.block(driver) }
      return QueryResult.Unit
    }
  }
}
