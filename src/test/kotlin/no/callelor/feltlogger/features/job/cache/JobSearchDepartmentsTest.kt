package no.callelor.feltlogger.features.job.cache

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.runBlocking
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.awaitFirst
import no.callelor.feltlogger.features.job.model.GroupState
import no.callelor.feltlogger.features.job.model.JobPickerState
import no.callelor.feltlogger.features.job.model.Search
import no.callelor.feltlogger.features.job.model.Searching
import no.callelor.feltlogger.datasources.flow.SettingsRepository
import org.kodein.di.instance

/** The job search's department filter, on the job list's repository from the program's container, logged in to Dalen. */
class JobSearchDepartmentsTest {

    private fun ModelResult<*>.departments() = (((dataOrNull as? JobPickerState)?.searchState as? Searching)?.teamsPicker as? GroupState)

    @Test
    fun theAllDepartmentsChoiceReadsShowAll() = runBlocking {
        AppContainerRig("jobsearch").use { app ->
            app.logInToDalen()
            // The client the job list sets as it opens, before the user can search.
            app.di.instance<SettingsRepository>().setSelectedClientOrgNum("987654321")
            val jobs = app.di.instance<PickJobRepository>()
            jobs.handleIntent(Search("Dalen"))
            val departments = jobs.observeJobs().awaitFirst { it.departments() != null }.departments()!!
            assertEquals("Show all", departments.selected.title)
            assertEquals(departments.selected, departments.items.first())
        }
    }
}
