package no.callelor.feltlogger.features.job.remainingtasks

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotNull
import kotlinx.coroutines.runBlocking
import okio.ByteString.Companion.encodeUtf8
import no.callelor.common.AttributeValue
import no.callelor.common.FeatureAttributes
import no.callelor.common.FormTemplate
import no.callelor.common.SaveRequest
import no.callelor.common.SlimFeature
import no.callelor.common.model.ModelResult
import no.callelor.feature.formengine.model.FormEngineTypes
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.awaitFirst
import no.callelor.feltlogger.datasources.go.nativecalls.GoRpcClient
import no.callelor.feltlogger.features.destination.FormEngine
import no.callelor.feltlogger.features.destination.RemainingTasks
import no.callelor.feltlogger.features.job.remainingtasks.ui.SetHideCompletedTasks
import org.kodein.di.instance

/**
 * The remaining tasks of the open job, as the job menu's RemainingTasks destination opens them: the screen model the
 * program's container makes for the destination's arguments, over a task registered for the order at the native
 * stand-in.
 */
class RemainingTasksViewModelTest {

    private val app = AppContainerRig("remtasks")

    @AfterTest
    fun cleanUp() = app.close()

    @Test
    fun theOpenJobsRegisteredTaskIsListedAndOpensItsForm() = runBlocking<Unit> {
        app.logInToDalen()
        app.openJob()
        // A landing to clear, registered for the order in the client's remaining-tasks collection.
        val rpc = app.di.instance<GoRpcClient>()
        val values = listOf(AttributeValue(fieldId = 1, stringValue = "CO-2026-0141"), AttributeValue(fieldId = 2, stringValue = "rydd velteplass"))
        val feature = SlimFeature(
            attributes = FeatureAttributes(values),
            template = FormTemplate(name = "Velteplass", collectionName = "Registreringer"),
            data = """{"x":10.74,"y":60.81}""".encodeUtf8(),
        )
        val saved = rpc.saveSlimFeature(SaveRequest(feature, collectionName = "Registreringer"))
        val viewModel = app.di.instance<RemainingTasksArguments, RemainingTasksViewModel>(arg = RemainingTasks().args)

        val model = viewModel.tasksState.awaitFirst { it is ModelResult.Success }.dataOrNull!!

        val task = model.sections.flatMap { it.tasks }.single()
        // Named as typed, and opened by the saved feature's id.
        assertEquals("rydd velteplass", task.title)
        assertEquals(false, task.isCompleted)
        val form = (task.intent.destination as FormEngine).formEngineDefinition as FormEngineTypes.Feature
        assertEquals("CO-2026-0141" to "Registreringer", form.orderId to form.collection)
        assertEquals(saved.owner, form.globalId)
        // The order is not locked, so the screen offers to add a task, and completed tasks are hidden at first.
        assertNotNull(model.buttonAdd)
        assertEquals(true, model.filter.hideCompletedTasks)

        // Completed: the screen opened again hides it, and lists it as completed once completed tasks are shown.
        rpc.saveSlimFeature(SaveRequest(feature.copy(owner = saved.owner, attributes = FeatureAttributes(values +
            AttributeValue(fieldId = 6, stringValue = "2026-12-15"))), collectionName = "Registreringer"))
        val again = app.di.instance<RemainingTasksArguments, RemainingTasksViewModel>(arg = RemainingTasks().args)
        again.tasksState.awaitFirst { state -> state.dataOrNull?.let { it.filter.hideCompletedTasks && it.sections.all { s -> s.tasks.isEmpty() } } == true }
        again.handleIntent(SetHideCompletedTasks(false))
        again.tasksState.awaitFirst { state -> state.dataOrNull?.sections?.flatMap { it.tasks }?.singleOrNull()?.isCompleted == true }
    }
}
