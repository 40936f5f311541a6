/*
 * Exercises the job menu repository from the container for login state, navigation rows, the map
 * card, role choice, deletion and the remaining-tasks count. Most tests log in, open or add a job,
 * and read the menu from getUpdates, waiting for a Success whose JobList matches a check. They
 * then send intents found in its sections back through handleIntent. Effects are read through
 * other objects built from the same container: the order status source, the contractor search, the
 * job source, the RPC client, the map state and the auth session's navigation events.
 */
package no.callelor.feltlogger.features.job.sync

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import no.callelor.common.AttributeValue
import no.callelor.common.FeatureAttributes
import no.callelor.common.FormTemplate
import no.callelor.common.SaveRequest
import no.callelor.common.SlimFeature
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.AppContainerRig
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.features.destination.FinishPage
import no.callelor.feltlogger.features.destination.JobInfo
import no.callelor.feltlogger.features.destination.LoginSkogDataClient
import no.callelor.feltlogger.features.destination.RemainingTasks
import no.callelor.feltlogger.features.destination.ShowVolume
import no.callelor.feltlogger.features.destination.WreckAndDowngrade
import no.callelor.feltlogger.features.job.action.JobHeaderItem
import no.callelor.feltlogger.features.job.action.JobItemState
import no.callelor.feltlogger.features.job.action.JobList
import no.callelor.feltlogger.features.job.action.NavigateTo
import no.callelor.feltlogger.features.job.action.NotLoggedInToCurrentJobs
import no.callelor.feltlogger.features.job.action.ReportActionItem
import no.callelor.feltlogger.awaitFirst
import no.callelor.feltlogger.datasources.adapters.model.DeviationStatus
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole
import no.callelor.feltlogger.datasources.gateway.ContractorDataSource
import no.callelor.feltlogger.datasources.gateway.JsonHolder
import no.callelor.feltlogger.datasources.gateway.ServiceOrderSource
import no.callelor.feltlogger.datasources.go.nativecalls.GoRpcClient
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2
import no.callelor.feltlogger.features.job.action.ConfirmAllForwarded
import no.callelor.feltlogger.features.job.action.ConfirmDeleteJob
import no.callelor.feltlogger.features.job.action.RemoveJob
import no.callelor.feltlogger.features.job.action.RolePicker
import no.callelor.feltlogger.features.job.action.TopSection
import no.callelor.feltlogger.app.ScreenStateViewModel
import no.callelor.feltlogger.datasources.map.state.MapStateManager
import no.callelor.feltlogger.features.map.flow.MapRepository
import org.kodein.di.instance

/** The job menu of the seed's open job, as the program's container builds its repository, over the native stand-in. */
class JobMenuRepositoryTest {

    private val app = AppContainerRig("jobmenu")

    @AfterTest
    fun cleanUp() = app.close()

    /**
     * Takes the first Success from a new getUpdates subscription and fails after 60 seconds. Its
     * data can be a JobList or a not-logged-in menu, so callers check the type.
     */
    private suspend fun menu() = withTimeout(60_000) {
        app.di.instance<JobMenuRepository>().getUpdates().first { it is ModelResult.Success }.dataOrNull
    }

    /** The first logged-in menu that [check] takes. */
    private suspend fun menuWhere(check: (JobList) -> Boolean) =
        app.di.instance<JobMenuRepository>().getUpdates().awaitFirst { (it.dataOrNull as? JobList)?.let(check) == true }.dataOrNull as JobList

    /**
     * A JobList is expected to hold exactly one TopSection; single() throws otherwise.
     */
    private fun JobList.role() = sections().filterIsInstance<TopSection>().single().role
    /**
     * Collects the JobItemState rows of every header section, which hold switches such as
     * all-forwarded.
     */
    private fun JobList.switches() = sections().filterIsInstance<JobHeaderItem>().flatMap { it.items }.filterIsInstance<JobItemState>()

    @Test
    fun aLoggedInJobsMenuHasRowsThatOpenTheJobsScreens() = runBlocking {
        app.logInToDalen()
        app.openJob()

        val menu = menu()
        assertTrue(menu is JobList, "menu: $menu")
        assertEquals("Dalen Skogeierlag SA", menu.name)
        // A row navigates either through a ReportActionItem's selection action or through a
        // JobItemState's action. Only NavigateTo actions carry a destination, and the others are
        // dropped.
        val targets = menu.sections().filterIsInstance<JobHeaderItem>().flatMap { it.items }
            .mapNotNull { (it as? ReportActionItem)?.selectionAction ?: (it as? JobItemState)?.action }
            .mapNotNull { (it as? NavigateTo)?.destination }
        assertTrue(ShowVolume in targets && JobInfo in targets && WreckAndDowngrade in targets, "rows open: $targets")
    }

    @Test
    fun theMapCardExpandsTheMapWhichARedrawKeepsAndBackRestores(): Unit = runBlocking {
        app.logInToDalen()
        app.openJob()
        // A check that always passes takes the first logged-in JobList, which is enough to reach
        // the top section's map button.
        val top = menuWhere { true }.sections().filterIsInstance<TopSection>().single()
        // The map button's primary action is what expands the map on the screen state view model.
        app.di.instance<JobMenuRepository>().handleIntent(top.mapButton!!.primaryAction)

        val screen = app.di.instance<ScreenStateViewModel>()
        screen.isMapExpanded.awaitFirst { it }
        // A redraw of the map's data (a collection the native side saved) leaves it expanded; back restores the job.
        app.di.instance<MapRepository>().refresh()
        assertTrue(screen.isMapExpanded.value)
        // popMap returns true when an expanded map was there to pop, and popping it collapses the
        // map again.
        assertTrue(app.di.instance<MapStateManager>().popMap())
        screen.isMapExpanded.awaitFirst { !it }
    }

    @Test
    fun aJobWhoseClientIsNotLoggedInOffersLoginOrDelete() = runBlocking {
        // There is no login in this test, so the opened job's client has no session and the menu
        // offers only login or delete.
        app.openJob()

        val menu = menu()
        assertTrue(menu is NotLoggedInToCurrentJobs, "menu: $menu")
        // The login intent targets the client login for the job's organisation, and the delete
        // intent carries the same order and organisation.
        assertEquals(LoginSkogDataClient("987654321"), menu.loginIntent.destination)
        assertEquals("CO-2026-0141" to "987654321", menu.deleteIntent.let { it.orderId to it.orgNum })
    }

    @Test
    fun onAnOrderForBothMachinesTheForwarderPicksItsRoleAndSetsAllForwarded() = runBlocking {
        app.logInToDalen()
        // The order is added from search without a role, so the top section shows a RolePicker
        // with its warning on.
        app.addFromSearch("CO-2026-0157")
        val repository = app.di.instance<JobMenuRepository>()

        // No role picked yet: the menu asks for one, harvester or forwarder.
        val unpicked = menuWhere { it.role() is RolePicker }.role() as RolePicker
        assertTrue(unpicked.warning && !unpicked.rolePicked, "role: $unpicked")
        // Index 1 of the role intents picks forwarder, as the next wait on the Forwarder type
        // confirms.
        repository.handleIntent(unpicked.rolesToPick.intents[1])

        // As forwarder the job reports all forwarded, not all produced.
        val forwarder = menuWhere { (it.role() as RolePicker).type == HarvestRole.Forwarder }
        // As forwarder there is exactly one switch and its action is ConfirmAllForwarded. Sending
        // its inner intent skips the confirmation dialog.
        val allForwarded = forwarder.switches().single().action as ConfirmAllForwarded
        repository.handleIntent(allForwarded.intent)

        menuWhere { it.switches().single().isChecked }
        // The order status read back from the server side shows the forward signed.
        assertTrue(ServiceOrderSource(app.di.instance()).getOrderStatus("987654321", "CO-2026-0157").forwardSigned)
    }

    @Test
    fun deleteJobRemovesTheJobFromTheListAndFromTheDevicesOrders() = runBlocking {
        app.logInToDalen()
        app.openJob("CO-2026-0157", DeviationStatus.ProducedAndForwarded)

        val remove = menuWhere { true }.sections().filterIsInstance<RemoveJob>().single()
        // ConfirmDeleteJob wraps the deleting intent; it is sent directly, as if the dialog had
        // been accepted.
        app.di.instance<JobMenuRepository>().handleIntent((remove.intent as ConfirmDeleteJob).intent)

        // The job source has no jobs left for the organisation.
        assertEquals(emptyList<String>(), app.di.instance<SkogdataJobSource2>().watchJobs("987654321").first().map { it.orderId })
        // The contractor search still lists the other order of the seed, so only the deleted order
        // has left the device's orders.
        val listed = ContractorDataSource(app.di.instance(), JsonHolder()).searchContractorOrders("987654321", "", "", true, true)
        assertEquals(listOf("CO-2026-0141"), listed.map { it.contractorOrder.orderId })
    }

    @Test
    fun theRemainingTasksCountFollowsASavedAndADeletedTask() = runBlocking {
        app.logInToDalen()
        app.openJob()
        // The menu as it stays open: one subscription to its updates.
        val menu = app.di.instance<JobMenuRepository>().getUpdates().stateIn(this)
        // Yields the subtitle of the one report row that navigates to RemainingTasks, or null when
        // the update is not a JobList or has no such row.
        fun count(update: ModelResult<*>) = ((update.dataOrNull as? JobList)?.sections()?.filterIsInstance<JobHeaderItem>()
            ?.flatMap { it.items }?.filterIsInstance<ReportActionItem>()
            ?.singleOrNull { (it.selectionAction as? NavigateTo)?.destination is RemainingTasks })?.rowModel?.subtitle
        menu.awaitFirst { count(it) == "0" }
        val rpc = app.di.instance<GoRpcClient>()
        // The task carries the open order's id and a text as its attribute values, saved into the
        // same collection its template names.
        val values = listOf(AttributeValue(fieldId = 1, stringValue = "CO-2026-0141"), AttributeValue(fieldId = 2, stringValue = "rydd velteplass"))
        val task = SlimFeature(attributes = FeatureAttributes(values), template = FormTemplate(name = "Velteplass", collectionName = "Registreringer"))
        // The saved feature's owner is kept, because the delete below needs it.
        val saved = rpc.saveSlimFeature(SaveRequest(task, collectionName = "Registreringer"))
        // The count goes from 0 to 1 after the save and back to 0 after the delete.
        menu.awaitFirst { count(it) == "1" }
        rpc.deleteFeature("987654321", saved.owner)
        menu.awaitFirst { count(it) == "0" }
        // Cancels the stateIn collector. runBlocking waits for its children, so without this the
        // test would never finish.
        coroutineContext.cancelChildren()
    }

    @Test
    fun theMenusBackArrowGoesBack() = runBlocking {
        // UNDISPATCHED starts listening before the intent is sent below, so the navigation event
        // cannot be emitted before anyone collects it.
        val back = async(start = CoroutineStart.UNDISPATCHED) {
            withTimeout(30_000) { app.di.instance<AuthSession>().navigationEvents().first() }
        }
        app.di.instance<JobMenuRepository>().handleIntent(NavigateTo(FinishPage))
        // The menu's NavigateTo reaches the session's navigation events unchanged.
        assertEquals(FinishPage, back.await())
    }
}
