package no.callelor.feltlogger.features.job.reportvolume

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.runBlocking
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.awaitFirst
import no.callelor.feltlogger.datasources.skogdata.reportvolume.ReportVolumeArgument
import no.callelor.feltlogger.pickup.ChangeKind
import no.callelor.feltlogger.pickup.NewVolumeAction
import no.callelor.feltlogger.pickup.ReportVolumeUiModel
import org.kodein.di.instance

/** Manual volume reports on order CO-2026-0141 through the report screen's model of the program's container. */
class ReportVolumeJobTest {

    private val app = AppContainerRig("report-job")

    @AfterTest
    fun cleanUp() = app.close()

    /** The screen model a new report opens (New report -> Report manually). */
    private suspend fun newReport(): ReportVolumeJob {
        app.logInToDalen()
        app.openJob()
        return app.di.instance<ReportVolumeArgument, ReportVolumeJob>(arg = ReportVolumeArgument.ManualReport("987654321", "CO-2026-0141", isHarvester = true))
    }

    private fun ReportVolumeUiModel.lines() = assortments.map { it.pickupLocationList.single().productLinesList.single().volumes }

    @Test
    fun aSavedReportsChangesAreNotInTheNextReport() = runBlocking {
        val first = newReport()
        val shown = first.state.awaitFirst { it.dataOrNull != null }.dataOrNull!!
        first.handleIntent(NewVolumeAction(shown.lines().first().id, "7", ChangeKind.Delta))
        val changed = first.state.awaitFirst { it.dataOrNull?.lines()?.first()?.deltaVolume?.volume == 7.0 }.dataOrNull!!
        first.handleIntent(changed.saveButton.intent)

        // The next report shows the saved +7 on the server, and no change.
        val next = newReport().state.awaitFirst { it.dataOrNull?.lines()?.first()?.serverVolumeTotal?.volume == 219.0 }.dataOrNull!!
        assertEquals(listOf(0.0, 0.0, 0.0), next.lines().map { it.deltaVolume.volume })
    }
}
