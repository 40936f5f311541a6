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

/**
 * Each query object is built on the same driver that is handed to the superclass, so all of them
 * work against one connection.
 */
internal class DatabaseModule(
    driver: f_2,
    syncStatusAdapters: SyncStatusAdapters,
    lastConnectedTimes: LastConnectedTimes
) : m(driver), FeltDatabase {
    /**
     * Each property keeps the query type it is constructed with here. Callers get the object built
     * on this line, whatever the property name suggests.
     */
    override val driver = AttachmentQueries(driver, syncStatusAdapters)
    override val jobDb = ControlFileQueries(driver)
    override val attachmentDb = JobQueries(driver, lastConnectedTimes)
    override val controlFileDb = LoggedInOrgUserQueries(driver)
}
