/*
 * Runs the job menu's self-check from start to finish. The rig logs in and opens a job, and the
 * test waits on the job menu's update flow until a self-check row appears. The form definition
 * comes from that row's navigation target. The test loads the form, adds a value for field 2 and
 * saves it through the form repository. It then reads the same menu flow again until the row's
 * status turns to success.
 */
package no.callelor.feltlogger.deviation2

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotEquals
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import no.callelor.common.AttributeValue
import no.callelor.common.FeatureAttributes
import no.callelor.common.model.ModelResult
import no.callelor.feature.formengine.data.FormEngineRepository
import no.callelor.feature.formengine.model.FormEngineTypes
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.features.destination.FormEngine
import no.callelor.feltlogger.features.job.action.JobHeaderItem
import no.callelor.feltlogger.features.job.action.JobList
import no.callelor.feltlogger.features.job.action.NavigateTo
import no.callelor.feltlogger.features.job.action.ReportActionItem
import no.callelor.feltlogger.features.job.sync.JobMenuRepository
import no.callelor.ui.SubTitleColor
import org.kodein.di.instance

/** The self-check of the seed's open job: opened from the job menu, signed, and the menu then tells it is accepted. */
class SelfCheckTest {

    /**
     * Each test gets its own container, and cleanUp closes it afterwards.
     */
    private val app = AppContainerRig("selfcheck")

    @AfterTest
    fun cleanUp() = app.close()

    /**
     * Reduces each menu emission to the first report row, under any job header, whose selection
     * leads to a self-check form. mapNotNull drops every emission that is not a loaded JobList or
     * has no such row, so first() waits through loading states.
     */
    private fun <T> Flow<ModelResult<T>>.selfCheckRows() = mapNotNull { result ->
        (result.dataOrNull as? JobList)?.sections()?.filterIsInstance<JobHeaderItem>()?.flatMap { it.items }?.filterIsInstance<ReportActionItem>()
            ?.firstOrNull { ((it.selectionAction as? NavigateTo)?.destination as? FormEngine)?.formEngineDefinition is FormEngineTypes.SelfCheck }
    }

    @Test
    fun theSignedSelfCheckIsUploadedAndTheJobMenuTellsItIsAccepted() = runBlocking {
        app.logInToDalen()
        app.openJob()
        val menu = app.di.instance<JobMenuRepository>()
        // The 60-second timeout limits how long the menu may take to build the row. The row must
        // not show success before signing, or the later wait would prove nothing.
        val row = withTimeout(60_000) { menu.getUpdates().selfCheckRows().first() }
        assertNotEquals(SubTitleColor.Success, row.rowModel.status)

        // Filled in and signed as the form screen does: the name typed, the loaded values kept.
        val types = ((row.selectionAction as NavigateTo).destination as FormEngine).formEngineDefinition
        val forms = app.di.instance<FormEngineRepository>()
        val form = forms.loadFeature(types)
        forms.saveFeature(types, form.copy(attributes = FeatureAttributes(form.attributes.fields + AttributeValue(fieldId = 2, stringValue = "Kari Hogstad"))).toSlimFeature())

        // Subscribes again and skips every row until its status is Success, so this waits for the
        // saved form to be reflected in the menu.
        val signed = withTimeout(60_000) { menu.getUpdates().selfCheckRows().first { it.rowModel.status == SubTitleColor.Success } }
        assertEquals(SubTitleColor.Success, signed.rowModel.status, "${signed.rowModel.subtitle}")
    }
}
