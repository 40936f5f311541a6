/*
 * Turns a driver, sync status adapters and last-connected times into a FeltDatabase, always as a
 * DatabaseModule.
 */
package no.callelor.feltlogger.database

import b.a.a.c.f_2
import kotlin.reflect.KClass
import no.callelor.feltlogger.core.FeltDatabase
import no.callelor.feltlogger.core.LastConnectedTimes
import no.callelor.feltlogger.core.SyncStatusAdapters

internal object DatabaseModuleFactory {
    /**
     * Nothing is cached, so each call builds a new instance.
     */
    fun create(
        kc: KClass<FeltDatabase>,
        driver: f_2,
        syncStatusAdapters: SyncStatusAdapters,
        lastConnectedTimes: LastConnectedTimes
    ): FeltDatabase = DatabaseModule(
        driver,
        syncStatusAdapters,
        lastConnectedTimes
    )
}
