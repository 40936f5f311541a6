/*
 * Gets ReportVolumeJob screen models from the container's DI for a manual report on the order,
 * after logging in and opening the job. The first test enters a delta of 7 on the first line,
 * saves it, and checks that a new screen model shows the raised server total and starts with zero
 * deltas. The second test renders SummaryContent in an ImageComposeScene and types into the first
 * text field through its SetText semantics action. It then checks that the field still shows
 * exactly what was typed after the model has updated and the scene has re-rendered.
 */
package no.callelor.feltlogger.features.job.reportvolume

import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.awaitFirst
import no.callelor.feltlogger.datasources.skogdata.reportvolume.ReportVolumeArgument
import no.callelor.feltlogger.features.job.reportvolume.overview.SummaryContent
import no.callelor.feltlogger.pickup.ChangeKind
import no.callelor.feltlogger.pickup.NewVolumeAction
import no.callelor.feltlogger.pickup.ReportVolumeUiModel
import no.callelor.ui.allNodes
import org.kodein.di.instance
import no.callelor.ui.click

/** Manual volume reports on order CO-2026-0141 through the report screen's model of the program's container. */
class ReportVolumeJobTest {

    private val app = AppContainerRig("report-job")

    @AfterTest
    fun cleanUp() = app.close()

    /** The screen model a new report opens (New report -> Report manually). */
    private suspend fun newReport(): ReportVolumeJob {
        // Logs in and opens the job again on every call, including the second call within one
        // test.
        app.logInToDalen()
        app.openJob()
        // Asking DI with an argument gives a new screen model for each call, so the next report
        // starts from the server state.
        return app.di.instance<ReportVolumeArgument, ReportVolumeJob>(arg = ReportVolumeArgument.ManualReport("987654321", "CO-2026-0141", isHarvester = true))
    }

    /**
     * single() requires each assortment to have exactly one pickup location holding one product
     * line, and throws otherwise.
     */
    private fun ReportVolumeUiModel.lines() = assortments.map { it.pickupLocationList.single().productLinesList.single().volumes }

    @Test
    fun aSavedReportsChangesAreNotInTheNextReport() = runBlocking {
        val first = newReport()
        val shown = first.state.awaitFirst { it.dataOrNull != null }.dataOrNull!!
        // A Delta of 7 is added on top of the first line's server total.
        first.handleIntent(NewVolumeAction(shown.lines().first().id, "7", ChangeKind.Delta))
        // Waits until the model holds the 7.0, so the save button taken from it carries the
        // change.
        val changed = first.state.awaitFirst { it.dataOrNull?.lines()?.first()?.deltaVolume?.volume == 7.0 }.dataOrNull!!
        first.handleIntent(changed.saveButton.intent)

        // The next report shows the saved +7 on the server, and no change.
        val next = newReport().state.awaitFirst { it.dataOrNull?.lines()?.first()?.serverVolumeTotal?.volume == 219.0 }.dataOrNull!!
        // All three lines of the new report start with a delta of 0.
        assertEquals(listOf(0.0, 0.0, 0.0), next.lines().map { it.deltaVolume.volume })
    }

    @Test
    fun whatIsTypedInALineStaysAsTyped() = runBlocking {
        val report = newReport()
        // The scene is 800 by 1000 pixels at density 1 and renders the summary for this report
        // model.
        val scene = ImageComposeScene(800, 1000, Density(1f)) { SummaryContent(report, false) }
        try {
            // The first line's Δ field: clicked, then 2.5 typed (the model's whole m3 reads 3).
            fun field() = scene.allNodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
            // The model's state arrives asynchronously, so the scene is rendered every 50 ms until
            // a field with a SetText action exists.
            while (field() == null) { scene.render(); delay(50) }
            val at = field()!!.boundsInRoot.center
            // Clicks the field's centre so it takes focus before text is set.
            scene.click(at)
            field()!!.config[SemanticsActions.SetText].action!!(AnnotatedString("2.5"))
            // Waits until the model holds 2.5, so any value the model writes back has a chance to
            // reach the field.
            report.state.awaitFirst { it.dataOrNull?.lines()?.first()?.deltaVolume?.volume == 2.5 }
            // Ten more frames let a write-back of the model's value show in the field before the
            // check.
            repeat(10) { scene.render(); delay(50) }

            assertEquals("2.5", field()!!.config[SemanticsProperties.EditableText].text)
        } finally {
            // The scene is closed in finally, so it is released even when an assertion or timeout
            // fails.
            scene.close()
        }
    }
}
