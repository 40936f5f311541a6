/*
 * Drives ControlFileDataSource over a ControlFileRepository on the rig and collects two flows in
 * parallel: the latest report for machine MK-7731, and the reminder for a control file whose XML
 * names that machine key. Each emission is appended to a MutableStateFlow list, so the test can
 * wait for the first and second values by list size. After storeAndCount uploads the file, both
 * flows must emit again: a report carrying the file name and a reminder that no longer shows.
 */
package no.callelor.feltlogger.datasources.controlfile

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import no.callelor.common.ControlFileReminderDto
import no.callelor.common.ControlFileReport
import no.callelor.feltlogger.NativeTestRig
import no.callelor.feltlogger.datasources.gateway.ControlFileRepository

/** A machine's control file through the program's data source, against the libfeltlogg stand-in (client 987654321 takes control files). */
class ControlFileDataSourceTest {

    private val rig = NativeTestRig("feltlogg-controlfile")

    @AfterTest
    fun removeFolder() = rig.close()

    /**
     * Built once per test instance from the same rig that is closed afterwards.
     */
    private val source = ControlFileDataSource(ControlFileRepository(rig.go), rig.callbacks)

    private val file = """<?xml version="1.0" encoding="UTF-8"?>
        <ObjectInstruction xmlns="urn:skogforsk:stanford2010">
          <Machine><MachineKey>MK-7731</MachineKey></Machine>
        </ObjectInstruction>""".trimIndent().toByteArray()

    @Test
    fun anUploadRefreshesTheMachinesLatestReportAndEndsTheReminder() = runBlocking {
        // The whole scenario fails after twenty seconds if either flow never emits its second
        // value.
        withTimeout(20_000) {
            val reports = MutableStateFlow<List<ControlFileReport?>>(emptyList())
            val reminders = MutableStateFlow<List<ControlFileReminderDto?>>(emptyList())
            // Both collectors are children of runBlocking, so they must be cancelled at the end or
            // runBlocking would never return.
            val collecting = listOf(
                launch { source.queryRecords("987654321", "MK-7731").collect { r -> reports.value += r } },
                launch { source.writeFlow("987654321", "nordli.oin", file).collect { r -> reminders.value += r } },
            )

            // Nothing uploaded yet: no report can be fetched, and the file is to be sent.
            assertNull(reports.first { it.isNotEmpty() }.single())
            assertEquals(true, reminders.first { it.isNotEmpty() }.single()?.show)

            source.storeAndCount("987654321", "CPU-0501", "FB-0501", "/machine/ctrl/nordli.oin", "nordli.oin", file)

            // Waiting for size 2 passes only if the upload makes the report flow emit again.
            assertEquals("nordli.oin", reports.first { it.size == 2 }.last()?.fileName)
            assertEquals(false, reminders.first { it.size == 2 }.last()?.show)
            collecting.forEach { it.cancel() }
        }
    }
}
