/*
 * Checks the three RemoteCallHelper wrappers and the text ErrorMessages gives for their failures.
 * An ApiException thrown in callRemote's block comes out as an ApiException whose message is
 * passed on as it is. An IOException in runRemote comes out as a ServiceCallException that carries
 * the call's label as both methodName and type, and the cause's message as its text. A
 * CancellationException comes out of call as the same instance. The second test turns an
 * ErrorResult into a model state and checks the fallbacks when an exception has no message.
 */
package no.callelor.service

import java.io.IOException
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull
import kotlin.test.assertSame
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.test.runTest
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.ErrorState2
import no.callelor.errors.ServiceCallException

class RemoteCallHelperTest {

    @Test
    fun serviceErrorsPassThroughAndCallFailuresAreWrappedWithTheirLabel() = runTest {
        // A block that returns normally hands its value straight back.
        assertEquals(7, RemoteCallHelper.call("Count") { 7 })

        // The service's own message reaches the screen unchanged.
        val refused = assertFailsWith<ApiException> {
            RemoteCallHelper.callRemote("GetOrderStatus") { throw ApiException("Ordren finnes ikke") }
        }
        assertEquals("Ordren finnes ikke", ErrorMessages.messageFor(refused))
        assertEquals("Ordren finnes ikke", ErrorState2<Unit>(errorState = refused.errorState).message)

        // A failed call is told apart from a refusal, and names the call.
        val broken = assertFailsWith<ServiceCallException> {
            RemoteCallHelper.runRemote("Collections_PBCollections") { throw IOException("pipe closed") }
        }
        assertEquals("Collections_PBCollections", broken.methodName)
        assertEquals("Collections_PBCollections", broken.type)
        assertEquals("pipe closed", ErrorMessages.messageFor(broken))

        // Cancellation is not turned into a failure.
        val cancel = CancellationException("left the screen")
        assertSame(cancel, assertFailsWith<CancellationException> { RemoteCallHelper.call("Stop") { throw cancel } })
    }

    @Test
    fun aFailedRequestBecomesAnErrorStateWithTheUserText() {
        val state = RemoteCallHelper.toModelResult(ErrorResult(ApiException("Ingen tilgang")), reportId = "r1")
        assertEquals("Ingen tilgang", state.message)
        assertEquals("r1", state.reportId)

        // No text at all: the caller falls back to its own.
        assertNull(ErrorMessages.messageFor(ServiceCallException("X", IllegalStateException())))
        // describe falls back to the exception's simple class name when there is no message.
        assertEquals("IllegalStateException", ErrorMessages.describe(IllegalStateException()))
    }
}
