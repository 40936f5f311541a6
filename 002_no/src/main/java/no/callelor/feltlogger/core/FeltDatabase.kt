/*
 * Declares the database entry point, with one query object per group of tables and a companion
 * that exposes the migration schema and builds instances. Both builders end in
 * DatabaseModuleFactory.create with the driver and the two adapter holders; invoke only reorders
 * its arguments to match create.
 */
package no.callelor.feltlogger.core

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import no.callelor.feltlogger.database.DatabaseModuleFactory
import no.callelor.feltlogger.database.SchemaMigration

public interface FeltDatabase : Transacter {
  public val controlFileQueries: ControlFileQueries

  public val serviceQueries: JobQueries

  public val settingsQueries: LoggedInOrgUserQueries

  public val attachmentQueries: AttachmentQueries

  public companion object {
    /**
     * Returns SchemaMigration on every access, so callers that create or upgrade the database get
     * that object as the schema.
     */
    public val Schema: SqlSchema<QueryResult.Value<Unit>> get() = SchemaMigration

    public fun create(
      driver: SqlDriver,
      adapters: SyncStatusAdapters,
      lastConnectedTimes: LastConnectedTimes,
    ): FeltDatabase =
      DatabaseModuleFactory.create(FeltDatabase::class, driver, adapters, lastConnectedTimes)

    /**
     * Builds the database the way the generated constructor call reads: the driver and one
     * adapter holder per table with adapted columns.
     */
    public operator fun invoke(
      driver: SqlDriver,
      LastConnectedTimesAdapter: LastConnectedTimes,
      SyncStatusAdaptersAdapter: SyncStatusAdapters,
    ): FeltDatabase = create(driver, SyncStatusAdaptersAdapter, LastConnectedTimesAdapter)
  }
}
