/*
 * Logs in, opens the job and follows the forest fire permit through the container. The job menu
 * must offer a row leading to ForestFire. The ForestFireRepository's list must hold one current
 * feature whose intent opens a form. Saving that form through FormEngineRepository must add one
 * new PdfFeature, and the gateway's file for that title must start with the PDF header. PDF titles
 * present before the save are kept so that only the PDF the save produced is checked.
 */
package no.callelor.feltlogger.features.job.fetch

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertTrue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import no.callelor.common.AttributeValue
import no.callelor.common.FeatureAttributes
import no.callelor.common.SlimFeature
import no.callelor.common.model.ModelResult
import no.callelor.feature.formengine.data.FormEngineRepository
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.awaitFirst
import no.callelor.feltlogger.datasources.gateway.SkogbrannDataSource
import no.callelor.feltlogger.features.destination.ForestFire
import no.callelor.feltlogger.features.destination.FormEngine
import no.callelor.feltlogger.features.job.action.JobHeaderItem
import no.callelor.feltlogger.features.job.action.JobList
import no.callelor.feltlogger.features.job.action.NavigateTo
import no.callelor.feltlogger.features.job.action.ReportActionItem
import no.callelor.feltlogger.features.job.forestfire.CurrentFeature
import no.callelor.feltlogger.features.job.forestfire.ForestFireUiModel
import no.callelor.feltlogger.features.job.forestfire.NavigateTo as ForestFireNavigateTo
import no.callelor.feltlogger.features.job.forestfire.PdfFeature
import no.callelor.feltlogger.features.job.sync.JobMenuRepository
import org.kodein.di.instance

/** The forest fire permit of the seed's open job: opened from the job menu, a saved form becomes a PDF of the order. */
class ForestFireRepositoryTest {

    private val app = AppContainerRig("forestfire")

    @AfterTest
    fun cleanUp() = app.close()

    /**
     * Gives an empty list for any result without data.
     */
    private fun ModelResult<ForestFireUiModel>.items() = dataOrNull?.itemList.orEmpty()

    @Test
    fun theJobMenuOpensThePermitWhoseSavedFormIsListedAsAPdf() = runBlocking {
        app.logInToDalen()
        app.openJob()
        // Takes the menu's first Success, failing after 60 s.
        val menu = withTimeout(60_000) { app.di.instance<JobMenuRepository>().getUpdates().first { it is ModelResult.Success }.dataOrNull }
        // Gathers the destinations of the ReportActionItems' NavigateTo actions across all header
        // sections; other rows and actions drop out in mapNotNull.
        val targets = (menu as JobList).sections().filterIsInstance<JobHeaderItem>().flatMap { it.items }
            .mapNotNull { ((it as? ReportActionItem)?.selectionAction as? NavigateTo)?.destination }
        assertTrue(ForestFire in targets, "rows open: $targets")

        val screen = app.di.instance<ForestFireRepository>()
        val before = screen.fetchJob().awaitFirst { it is ModelResult.Success }.items()
        // Exactly one current permit must be listed.
        val current = before.filterIsInstance<CurrentFeature>().single()
        val earlierPdfs = before.filterIsInstance<PdfFeature>().map { it.title }

        // The form the current permit opens, loaded and saved as the form screen does.
        val types = ((current.intent as ForestFireNavigateTo).destination as FormEngine).formEngineDefinition
        val forms = app.di.instance<FormEngineRepository>()
        // The loaded page supplies the owner and template that the saved feature reuses.
        val page = forms.loadFeature(types)
        // Saves a feature with a single attribute, field 2 set to "4 (high)".
        forms.saveFeature(types, SlimFeature(FeatureAttributes(listOf(AttributeValue(fieldId = 2, stringValue = "4 (high)"))), owner = page.owner, template = page.template))

        // Waits for a list containing a PdfFeature whose title was not there before; single
        // requires that exactly one is new.
        val pdf = screen.fetchJob().awaitFirst { r -> r.items().any { it is PdfFeature && it.title !in earlierPdfs } }.items()
            .filterIsInstance<PdfFeature>().single { it.title !in earlierPdfs }
        // Fetches the PDF by org number, order id and the new title.
        val file = app.di.instance<SkogbrannDataSource>().getSkogbrannPdfForFilename("987654321", "CO-2026-0141", pdf.title)
        // A PDF file starts with "%PDF"; the file name is shown if it does not.
        assertTrue(file.data.utf8().startsWith("%PDF"), "not a PDF: ${file.fileName}")
    }
}
