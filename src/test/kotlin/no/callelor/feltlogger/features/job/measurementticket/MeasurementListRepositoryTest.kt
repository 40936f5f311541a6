package no.callelor.feltlogger.features.job.measurementticket

import app.resources.RequestFactory
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.runBlocking
import no.callelor.common.model.ModelResult
import no.callelor.common.model.source.DataSource
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.awaitFirst
import no.callelor.feltlogger.features.job.measurementticket.list.MeasurementListRepository
import no.callelor.feltlogger.features.job.measurementticket.list.intent.MeasurementListUiModel
import no.callelor.feltlogger.features.job.measurementticket.list.intent.PickFilterIndex
import org.kodein.di.instance
import resources.getMeasurementTicket

/** The measurement tickets list of the open job, order CO-2026-0141 (two tickets), from the program's container. */
class MeasurementListRepositoryTest {

    private val app = AppContainerRig("tickets")

    @AfterTest
    fun cleanUp() = app.close()

    @Test
    fun theListHasItsTitleAndTheAssortmentFilterNarrowsTheTable() = runBlocking<Unit> {
        app.logInToDalen()
        app.openJob()
        val repository = app.di.instance<MeasurementListRepository>()
        val tickets = repository.observeTickets(null)
        fun rows(state: ModelResult<out MeasurementListUiModel>) = (state as? ModelResult.Success)?.data?.dataTableUiModel?.rows?.map { it.rowId }

        val all = tickets.awaitFirst { rows(it) != null }
        assertEquals(app.di.instance<DataSource>().execute(RequestFactory.getMeasurementTicket()), all.title)
        assertEquals(listOf("MS-48290", "MS-48213"), rows(all))

        // The filters: all, then per assortment (pulpwood on both tickets, then saw logs, on the older one only).
        repository.onIntent(PickFilterIndex(2))
        tickets.awaitFirst { rows(it) == listOf("MS-48213") }
    }
}
