/*
 * Checks how a Result2 stream reaches the settings screen. It is collected through
 * SuccessOnlyCollector wrapped around NullSafeListCollector, and a failure is converted separately
 * with toModelResult into the screen's error state, keeping the message, title and exception.
 */
package no.callelor.feltlogger.features.settings.settings

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.test.runTest
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.LoadingResult
import no.callelor.common.model.ModelResult
import no.callelor.common.model.Result2
import no.callelor.common.model.SuccessResult
import no.callelor.common.model.client.Client
import no.callelor.common.model.client.ClientType
import no.callelor.service.ApiException
import no.callelor.service.toModelResult

class ResultChainTest {

    private val clients = listOf(Client("910000001", "Skog AS", ClientType.Skogdata))

    @Test
    fun aResultChainCarriesTheValueAndTheErrorToTheScreenStates() = runTest {
        // Three items: loading, a list of one client, and a failure.
        val upstream = flow<Result2<List<Client>>> {
            emit(LoadingResult)
            emit(SuccessResult(clients))
            emit(ErrorResult(ApiException("Ingen nett")))
        }

        // The settings screen skips loading and turns a missing list into an empty one.
        val lists = mutableListOf<List<Client>>()
        // From three emissions, two lists arrive: loading gives nothing, the success gives the
        // clients, and the failure arrives as an empty list.
        upstream.collect(SuccessOnlyCollector(NullSafeListCollector { lists += it }))
        assertEquals(listOf(clients, emptyList()), lists)

        // The failure itself becomes the screen's error state, with the service's text and the
        // toolbar title kept.
        val failure = ErrorResult(ApiException("Ingen nett"))
        // The title is passed in here and must come back unchanged on the error state.
        val screen: ModelResult<List<Client>> = failure.toModelResult(title = "Kunder")
        val error = assertIs<ModelResult.Error<*>>(screen)
        assertEquals("Ingen nett", error.message)
        assertEquals("Kunder", error.title)
        // The error keeps the original exception's type, not just its message.
        assertIs<ApiException>(error.exception)
    }
}
