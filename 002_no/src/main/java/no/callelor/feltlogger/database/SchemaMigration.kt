/*
 * Defines the schema at version 4. The one-argument a() creates all four tables directly for a new
 * database, and the versioned a() upgrades an existing one. Upgrades interleave callbacks with
 * applyMigrations, and lastVersion marks how far the schema has been stepped so far.
 */
package no.callelor.feltlogger.database

import b.a.a.c.a
import b.a.a.c.c_2
import b.a.a.c.d
import b.a.a.c.f_2
import b.a.a.c.i_2
import obfshim.*

internal object SchemaMigration : i_2<d<Unit>> {
    // Current version; applyMigrations holds steps for versions 1, 2 and 3, and each step lifts
    // the schema by one version.
    override fun a(): Long {
        return 4
    }

    override fun a(driver: f_2): d<Unit> {
        driver.a(
            null,
            """
CREATE TABLE IF NOT EXISTS AttachmentLocalDb (
    orgNum TEXT NOT NULL,
    orderId TEXT NOT NULL,
    fileName TEXT NOT NULL,
    fileId TEXT NOT NULL,
    path TEXT NOT NULL,
    localPath TEXT NOT NULL,
    ssid TEXT NOT NULL,
    syncStatus TEXT NOT NULL,
    rpiDate INTEGER,
    lastChanged INTEGER NOT NULL,
     PRIMARY KEY (orgNum, orderId, fileName )
)
            """.trimIndent(), 0
        )
        driver.a(
            null,
            """
CREATE TABLE IF NOT EXISTS ControlFileDb (
    ssid TEXT NOT NULL PRIMARY KEY,
    machineId TEXT NOT NULL,
    lastConnectedSystemTime INTEGER NOT NULL,
    fileName TEXT NOT NULL,
    fileBytes BLOB NOT NULL
)
            """.trimIndent(), 0
        )
        driver.a(
            null,
            """
CREATE TABLE JobDb (
    orderId TEXT NOT NULL,
    orgNum TEXT NOT NULL,
    clientName TEXT NOT NULL,
    orderNum INTEGER NOT NULL,
    originalSupplierName TEXT NOT NULL,
    connectedTradeOrderNum TEXT NOT NULL,
    serviceOrderId TEXT NOT NULL,
    ownerShipMark TEXT NOT NULL,
    message TEXT NOT NULL,
    addedSystemTime INTEGER NOT NULL,
    role INTEGER NOT NULL DEFAULT 0,
    serviceType INTEGER NOT NULL,
    allForwarded INTEGER NOT NULL DEFAULT 0,
    allProduced INTEGER NOT NULL DEFAULT 0,
    isCurrent INTEGER NOT NULL DEFAULT 0,
  PRIMARY KEY (orgNum, orderId)
)
        """.trimIndent(), 0
        )
        driver.a(
            null,
            """
CREATE TABLE IF NOT EXISTS LoggedInOrgUserDb (
    orgNum TEXT NOT NULL PRIMARY KEY,
    userName TEXT NOT NULL,
    password TEXT NOT NULL,
    fromFelLoggUser INTEGER NOT NULL,
    isSkogData INTEGER NOT NULL DEFAULT 1
)
        """.trimIndent(), 0
        )
        return d.b(c_2.a())
    }

    // Example with oldVersion 1, newVersion 4 and callbacks at 2 and 5: the callback at 5 is
    // filtered out. applyMigrations(1, 3) drops EmailFileDb and renames the user table, then the
    // callback for 2 runs and lastVersion becomes 3. Finally applyMigrations(3, 4) creates
    // ControlFileDb.
    override fun a(
        driver: f_2,
        oldVersion: Long,
        newVersion: Long,
        vararg callbacks: a
    ): d<Unit> {
        // Each callback runs right after the schema has been migrated up to its version
        var lastVersion = oldVersion
        callbacks
            .filter { oldVersion <= it.a() && it.a() < newVersion }
            .sortedWith(MigrationComparator())
            .forEach {
                applyMigrations(driver, lastVersion, it.a() + 1)
                it.b()(driver)
                lastVersion = it.a() + 1
            }
        // This also covers the case where no callback matches, and then the whole range runs here
        // in one go.
        if (lastVersion < newVersion) {
            applyMigrations(driver, lastVersion, newVersion)
        }
        return d.b(c_2.a())
    }

    private fun applyMigrations(
        driver: f_2,
        oldVersion: Long,
        newVersion: Long
    ): Any {
        // Step n runs when n lies in [oldVersion, newVersion). The loop chains ranges end to
        // start, so no step runs twice in one upgrade.
        if (oldVersion <= 1 && newVersion > 1) {
            driver.a(null, "DROP TABLE EmailFileDb", 0)
        }
        if (oldVersion <= 2 && newVersion > 2) {
            // The column is added before the rename, so LoggedInOrgUserDb ends up with isSkogData,
            // as the create path defines it.
            driver.a(null, "ALTER TABLE SkogDataUserDb ADD COLUMN isSkogData INTEGER NOT NULL DEFAULT 1", 0)
            driver.a(null, "ALTER TABLE SkogDataUserDb RENAME TO LoggedInOrgUserDb", 0)
        }
        if (oldVersion <= 3 && newVersion > 3) {
            driver.a(
                null,
                """
CREATE TABLE IF NOT EXISTS ControlFileDb (
    ssid TEXT NOT NULL PRIMARY KEY,
    machineId TEXT NOT NULL,
    lastConnectedSystemTime INTEGER NOT NULL,
    fileName TEXT NOT NULL,
    fileBytes BLOB NOT NULL
)
        """.trimIndent(),
                0
            )
        }
        return c_2.a()
    }
}
