package no.callelor.feltlogger.features.job.sync

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.AppContainerRig
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.features.destination.FinishPage
import no.callelor.feltlogger.features.destination.JobInfo
import no.callelor.feltlogger.features.destination.LoginSkogDataClient
import no.callelor.feltlogger.features.destination.ShowVolume
import no.callelor.feltlogger.features.job.action.JobHeaderItem
import no.callelor.feltlogger.features.job.action.JobItemState
import no.callelor.feltlogger.features.job.action.JobList
import no.callelor.feltlogger.features.job.action.NavigateTo
import no.callelor.feltlogger.features.job.action.NotLoggedInToCurrentJobs
import no.callelor.feltlogger.features.job.action.ReportActionItem
import org.kodein.di.instance

/** The job menu of the seed's open job, as the program's container builds its repository, over the native stand-in. */
class JobMenuRepositoryTest {

    private val app = AppContainerRig("jobmenu")

    @AfterTest
    fun cleanUp() = app.close()

    private suspend fun menu() = withTimeout(60_000) {
        app.di.instance<JobMenuRepository>().getUpdates().first { it is ModelResult.Success }.dataOrNull
    }

    @Test
    fun aLoggedInJobsMenuHasRowsThatOpenTheJobsScreens() = runBlocking {
        app.logInToDalen()
        app.openJob()

        val menu = menu()
        assertTrue(menu is JobList, "menu: $menu")
        assertEquals("Dalen Skogeierlag SA", menu.name)
        val targets = menu.sections().filterIsInstance<JobHeaderItem>().flatMap { it.items }
            .mapNotNull { (it as? ReportActionItem)?.selectionAction ?: (it as? JobItemState)?.action }
            .mapNotNull { (it as? NavigateTo)?.destination }
        assertTrue(ShowVolume in targets && JobInfo in targets, "rows open: $targets")
    }

    @Test
    fun aJobWhoseClientIsNotLoggedInOffersLoginOrDelete() = runBlocking {
        app.openJob()

        val menu = menu()
        assertTrue(menu is NotLoggedInToCurrentJobs, "menu: $menu")
        assertEquals(LoginSkogDataClient("987654321"), menu.loginIntent.destination)
        assertEquals("CO-2026-0141" to "987654321", menu.deleteIntent.let { it.orderId to it.orgNum })
    }

    @Test
    fun theMenusBackArrowGoesBack() = runBlocking {
        val back = async(start = CoroutineStart.UNDISPATCHED) {
            withTimeout(30_000) { app.di.instance<AuthSession>().navigationEvents().first() }
        }
        app.di.instance<JobMenuRepository>().handleIntent(NavigateTo(FinishPage))
        assertEquals(FinishPage, back.await())
    }
}
