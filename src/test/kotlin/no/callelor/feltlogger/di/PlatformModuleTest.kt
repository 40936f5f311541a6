/*
 * Points user.home at a temporary directory and builds the desktop module with a PathProvider. It
 * then resolves the three databases and checks that each file's SQLite user_version equals that
 * database's schema version. userVersion opens each file with its own JDBC driver and closes it
 * after the single query.
 */
package no.callelor.feltlogger.di

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.driver.jdbc.sqlite.JdbcSqliteDriver
import java.io.File
import kotlin.io.path.createTempDirectory
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import no.callelor.data.map.database.MapDatabase
import no.callelor.feltlogger.AppInfo
import no.callelor.feltlogger.core.FeltDatabase
import no.callelor.library.data.database.FeltboksDatabase
import org.kodein.di.DI
import org.kodein.di.bindSingleton
import org.kodein.di.direct
import org.kodein.di.instance

/** The program's own data module opens feltlogg.db, feltboks.db and map.db in a fresh data directory. */
class PlatformModuleTest {

    @Test
    fun databasesAreCreatedAtTheirCurrentVersionInAFreshDataDirectory() {
        // The databases are expected under this directory once user.home points to it.
        val home = createTempDirectory("home").toFile()
        // The old home is kept so the finally block can restore it for later tests.
        val oldHome = System.getProperty("user.home")
        System.setProperty("user.home", home.path)
        try {
            // PathProvider is bound outside desktopModule, as the program's shared module binds it.
            val di = DI {
                import(desktopModule)
                bindSingleton { PathProvider() }
            }.direct
            // These three are only resolved, never used: the lookups alone must be enough for the
            // files to exist at their versions.
            di.instance<FeltDatabase>()
            di.instance<FeltboksDatabase>()
            di.instance<MapDatabase>()

            // The expected location is .<dirName>/databases under the swapped home.
            val databases = File(home, ".${AppInfo.dirName()}${File.separator}databases")
            assertEquals(FeltDatabase.Schema.version, userVersion(File(databases, "feltlogg.db")))
            assertEquals(FeltboksDatabase.Schema.version, userVersion(File(databases, "feltboks.db")))
            assertEquals(MapDatabase.Schema.version, userVersion(File(databases, "map.db")))
        } finally {
            // The old home is put back before the temporary directory is deleted, whether the
            // assertions passed or not.
            System.setProperty("user.home", oldHome)
            home.deleteRecursively()
        }
    }

    private fun userVersion(file: File): Long {
        // A missing file fails here with its path, before any driver opens it.
        assertTrue(file.isFile, "$file was not created")
        return JdbcSqliteDriver("jdbc:sqlite:${file.path}").use { driver ->
            driver.executeQuery(null, "PRAGMA user_version", { cursor ->
                cursor.next()
                QueryResult.Value(cursor.getLong(0)!!)
            }, 0).value
        }
    }
}
