/*
 * Reports a volume by hand through ReportVolumeRepository, then reads the wreck and downgrade
 * table that WreckAndDowngradeRepository builds. Both repositories come from the same rig's
 * container, so the second screen sees the report the first one saved. The report state is
 * observed again before saving, because the new total only reaches the save button after the
 * intent has been handled.
 */
package no.callelor.feltlogger.features.job.submit

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.runBlocking
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.awaitFirst
import no.callelor.feltlogger.datasources.adapters.model.DeviationStatus
import no.callelor.feltlogger.datasources.skogdata.reportvolume.ReportVolumeArgument
import no.callelor.feltlogger.features.job.reportvolume.ReportVolumeRepository
import no.callelor.feltlogger.pickup.ChangeKind
import no.callelor.feltlogger.pickup.NewVolumeAction
import no.callelor.results.Text
import org.kodein.di.instance

/** The wreck and downgrade screen of the open job, as the program's container builds its repository, over the native stand-in. */
class WreckAndDowngradeRepositoryTest {

    private val app = AppContainerRig("wreck")

    @AfterTest
    fun cleanUp() = app.close()

    @Test
    fun aVolumeReportedOnTheOrderIsShownPerAssortmentWithItsWreckAndDowngrade() = runBlocking {
        app.logInToDalen()
        app.openJob("CO-2026-0157", DeviationStatus.ProducedAndForwarded)
        // The order had no volumes: 120 m3 of spruce pulpwood is reported by hand (New report -> Report manually).
        val report = app.di.instance<ReportVolumeRepository>()
        val manual = ReportVolumeArgument.ManualReport("987654321", "CO-2026-0157", isHarvester = true)
        // The manual report's first assortment must have exactly one pickup location with one
        // product line; single() fails the test if the seed gives more.
        val line = report.observeVolumes(manual).awaitFirst { it.dataOrNull != null }.dataOrNull!!
            .assortments.first().pickupLocationList.single().productLinesList.single().volumes
        // NewTotal sets the line to 120 instead of adding 120 to whatever the line held.
        report.handleIntent(NewVolumeAction(line.id, "120", ChangeKind.NewTotal))
        // The save button only turns enabled once the new total is in the state, so the test waits
        // for that and sends the button's own intent.
        report.handleIntent(report.observeVolumes(manual).awaitFirst { it.dataOrNull?.saveButton?.enabled == true }.dataOrNull!!.saveButton.intent)

        val table = app.di.instance<WreckAndDowngradeRepository>().observeState()
            .awaitFirst { it is ModelResult.Success }.dataOrNull!!.dataTables.single()
        assertEquals("GM Spruce pulpwood", table.title)
        // With 120 produced and nothing wrecked or downgraded, the shares are 120 / 120 = 100 %
        // and 0 / 120 = 0 % for each of the other two rows.
        assertEquals(
            listOf(listOf("Produced", "120.0", "100.0 %"), listOf("Wreck", "0.0", "0.0 %"), listOf("Downgraded", "0.0", "0.0 %")),
            table.rows.map { row -> row.cells.map { (it as Text).title!!.value } },
        )
    }
}
