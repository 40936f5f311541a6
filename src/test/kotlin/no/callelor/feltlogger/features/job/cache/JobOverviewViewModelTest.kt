/*
 * Checks that a status filter picked right after a search query applies to that query, using the
 * job list's view model from the app container. With "Dalen" typed and ReadyForStartup picked, the
 * searching state must end up with both and list two orders.
 */
package no.callelor.feltlogger.features.job.cache

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.runBlocking
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.awaitFirst
import no.callelor.feltlogger.datasources.flow.SettingsRepository
import no.callelor.feltlogger.features.job.model.JobPickerState
import no.callelor.feltlogger.features.job.model.JobStage
import no.callelor.feltlogger.features.job.model.PickStatusFilter
import no.callelor.feltlogger.features.job.model.Search
import no.callelor.feltlogger.features.job.model.Searching
import org.kodein.di.instance

/** The job list's screen model from the program's container, logged in to Dalen. */
class JobOverviewViewModelTest {

    @Test
    fun aStatusPickedRightAfterTypingFiltersTheTypedSearch() = runBlocking {
        AppContainerRig("jobvm").use { app ->
            app.logInToDalen()
            // Selects the client before any intents are sent.
            app.di.instance<SettingsRepository>().setSelectedClientOrgNum("987654321")
            val model = app.di.instance<PickJobViewModel>()
            model.onIntent(Search("Dalen"))
            // Sent right after the search, without waiting, so the filter may arrive while the
            // search is still in flight.
            model.onIntent(PickStatusFilter(JobStage.ReadyForStartup))
            fun ModelResult<*>.searching() = (dataOrNull as? JobPickerState)?.searchState as? Searching
            // Skips states until the picker shows ReadyForStartup and the result is Success;
            // states without a searching state give false through the == true.
            val search = model.state.awaitFirst { state ->
                state.searching()?.let { it.productionStatusPicker.selected == JobStage.ReadyForStartup && it.searchResult is ModelResult.Success } == true
            }.searching()!!
            assertEquals("Dalen", search.searchQuery)
            // Order ids in the order of the result's groups.
            assertEquals(listOf("CO-2026-0141", "CO-2026-0157"), search.searchResult.dataOrNull!!.groups.map { it.item.orderId })
        }
    }
}
