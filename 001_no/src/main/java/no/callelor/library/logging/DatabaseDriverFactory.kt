package no.callelor.library.logging

import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.jdbc.sqlite.JdbcSqliteDriver
import java.io.File
import no.callelor.library.logging.database.LogDatabase

/**
 * Opens the SQLite file at a path for the log database, creating the schema when the file is new.
 */
class DatabaseDriverFactory {
    fun createDriver(path: String): SqlDriver {
        File(path).absoluteFile.parentFile?.mkdirs()
        return JdbcSqliteDriver(
            url = "jdbc:sqlite:$path",
            schema = LogDatabase.Schema,
        )
    }
}
