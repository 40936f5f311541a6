/*
 * Assembles the concrete FeltDatabase from one driver, which goes both to the base class m and to
 * every query object. Attachment queries also take the sync status adapters, and job queries take
 * the last-connected times.
 */
package no.callelor.feltlogger.database

import b.a.a.c.f_2
import b.a.a.m
import no.callelor.feltlogger.core.AttachmentQueries
import no.callelor.feltlogger.core.ControlFileQueries
import no.callelor.feltlogger.core.FeltDatabase
import no.callelor.feltlogger.core.JobQueries
import no.callelor.feltlogger.core.LastConnectedTimes
import no.callelor.feltlogger.core.LoggedInOrgUserQueries
import no.callelor.feltlogger.core.SyncStatusAdapters

internal class DatabaseModule(
    driver: f_2,
    syncStatusAdapters: SyncStatusAdapters,
    lastConnectedTimes: LastConnectedTimes
) : m(driver), FeltDatabase {
    /**
     * One query object per table, each overriding the FeltDatabase property of its type.
     */
    override val attachmentQueries = AttachmentQueries(driver, syncStatusAdapters)
    override val controlFileQueries = ControlFileQueries(driver)
    /**
     * The serviceQueries and settingsQueries properties are backed by JobQueries and
     * LoggedInOrgUserQueries.
     */
    override val serviceQueries = JobQueries(driver, lastConnectedTimes)
    override val settingsQueries = LoggedInOrgUserQueries(driver)
}
