package no.callelor.feltlogger.di

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.driver.jdbc.sqlite.JdbcSqliteDriver
import java.util.Properties

/**
 * Opens the SQLite file at fileName and brings it to the schema's version, which the file keeps
 * in PRAGMA user_version: a new file is created at the current layout, an older one is migrated
 * step by step. With migrateEmptySchema a new file is built by the migrations from version 0
 * instead of by create.
 */
internal fun createSqliteDriver(
    fileName: String,
    schema: SqlSchema<QueryResult.Value<Unit>>,
    migrateEmptySchema: Boolean,
): SqlDriver = JdbcSqliteDriver("jdbc:sqlite:$fileName", Properties(), schema, migrateEmptySchema)
