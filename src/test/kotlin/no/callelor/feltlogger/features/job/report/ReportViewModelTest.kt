/*
 * Builds a ReportViewModel over a ShowVolumeRepository for the rig's seeded job and reads
 * DataState values from reportFlow. The first state shows the produced volumes per assortment,
 * with the first segmented button selected. Calling showVolumes(false) switches the table to the
 * harvest reports. The test detects that switch by waiting for a state whose first button is no
 * longer selected.
 */
package no.callelor.feltlogger.features.job.report

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import no.callelor.badge.StatusColorMapper
import no.callelor.common.model.session.AuthSession
import no.callelor.core.data.connection.connector.DataConnector
import no.callelor.feltlogger.AlwaysOnline
import no.callelor.feltlogger.NativeTestRig
import no.callelor.feltlogger.datasources.gateway.AssortmentReporter
import no.callelor.feltlogger.datasources.report.ReportDataSource
import no.callelor.feltlogger.features.job.action2.DataState
import no.callelor.feltlogger.features.job.action2.JobVolumeLoader
import no.callelor.feltlogger.pickup.ReportMapper
import no.callelor.feltlogger.pickup.ReportStatusResolver
import no.callelor.library.feature.common.format.DateFormatter
import no.callelor.results.Row
import no.callelor.results.Text

/** The volume screen of the current job, order CO-2026-0141 of client 987654321 of the libfeltlogg stand-in. */
class ReportViewModelTest {

    private val rig = NativeTestRig("show-volume")

    @AfterTest
    fun cleanUp() = rig.close()

    /**
     * Assumes every cell is a Text with a title; any other cell fails the cast.
     */
    private fun Row.texts() = cells.map { (it as Text).title!!.value }

    @Test
    fun theProducedVolumesAreShownAndTheSwitchShowsTheReports() = runBlocking {
        // Opens the seeded job, so the job source has an order to load volumes for.
        rig.openSeedJob()
        val model = ReportViewModel(
            ShowVolumeRepository(
                JobVolumeLoader(rig.texts, ReportMapper(DataConnector(), StatusColorMapper()), ReportStatusResolver(rig.texts, DateFormatter())),
                rig.jobSource(), ReportDataSource(rig.appScope, AssortmentReporter(rig.go), rig.callbacks, AlwaysOnline), AlwaysOnline, AuthSession(),
            ),
        )
        // Keeps only states that carry a DataState and waits up to 20 seconds for the first one
        // that passes check.
        suspend fun shown(check: (DataState) -> Boolean) =
            withTimeout(20_000) { model.reportFlow.mapNotNull { it.dataOrNull as? DataState }.first(check) }

        val produced = shown { true }
        assertEquals(listOf(true, false), produced.segmentedButtons.map { it.selected })
        // There is one row per assortment code and no total row.
        assertEquals(listOf("GS", "GM", "FS"), produced.dataTable.rows.map { it.rowId })
        // Assortment, harvested, shipped (the measuring tickets) and planned m3.
        assertEquals(listOf("Spruce saw logs", "212.4", "118.2", "620.0"), produced.dataTable.rows.first().texts())

        model.showVolumes(false)
        // Waiting on the button flag skips states emitted before the switch, which still show
        // volumes.
        val reports = shown { !it.segmentedButtons.first().selected }
        // The harvest reports, newest first.
        assertEquals(listOf("2026-12-09", "Pine saw logs", "41.0"), reports.dataTable.rows.first().texts())
        // There are three harvest report rows in all.
        assertEquals(3, reports.dataTable.rows.size)
    }
}
