package no.callelor.feature.map.database

import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.jdbc.sqlite.JdbcSqliteDriver
import java.util.Properties
import no.callelor.data.map.database.MapDatabase

/**
 * Opens map.db files. The file keeps its schema version in PRAGMA user_version: a new file is
 * created at the current layout, an older one is migrated.
 */
class MapDriverFactory {
    fun createDriver(path: String): SqlDriver =
        JdbcSqliteDriver("jdbc:sqlite:$path", Properties(), MapDatabase.Schema)
}
