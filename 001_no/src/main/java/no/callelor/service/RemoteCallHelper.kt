package no.callelor.service

import kotlinx.coroutines.CancellationException
import no.callelor.common.Logger
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.ErrorState
import no.callelor.errors.ServiceCallException

/**
 * Runs one call to the native service (through GoRpcClient / GoNativeBridge in [body]) under a
 * label, logs it, and gives its failures the types the callers tell apart:
 *
 * - [ApiException]: the service answered with an error message; passed on as it is.
 * - [ServiceCallException]: the call failed (the native call, or its reply could not be read);
 *   passed on as it is when the bridge already wrapped it, else wrapped here with the label.
 * - Cancellation is passed on untouched, so a cancelled caller stays cancelled.
 *
 * The names call, callRemote, callService, execute and runRemote are the same wrapper, under the
 * names the callers use.
 */
object RemoteCallHelper {

    private const val TAG = "RemoteCall"

    suspend fun <T> call(remoteName: String, body: suspend () -> T): T {
        Logger.debug(TAG, "Call $remoteName")
        return try {
            body()
        } catch (e: CancellationException) {
            throw e
        } catch (e: ApiException) {
            Logger.warn(TAG, "$remoteName failed: ${e.message}")
            throw e
        } catch (e: ServiceCallException) {
            Logger.error(TAG, "$remoteName failed", e)
            throw e
        } catch (e: Exception) {
            Logger.error(TAG, "$remoteName failed", e)
            throw ServiceCallException(remoteName, e)
        }
    }

    suspend fun <T> callRemote(remoteName: String, body: suspend () -> T): T = call(remoteName, body)

    suspend fun <T> callService(methodName: String, service: suspend () -> T): T = call(methodName, service)

    suspend fun <T> execute(name: String, action: suspend () -> T): T = call(name, action)

    suspend fun <T> runRemote(remoteName: String, body: suspend () -> T): T = call(remoteName, body)

    /** The error state a screen shows for a failed request, for the report [reportId]. */
    fun toModelResult(error: ErrorResult, reportId: String? = null): ErrorState<Nothing> =
        ErrorState(
            message = ErrorMessages.messageFor(error.exception),
            exception = error.exception,
            reportId = reportId,
        )
}

suspend fun <T> call(remoteName: String, body: suspend () -> T): T = RemoteCallHelper.call(remoteName, body)

suspend fun <T> runOperation(remoteName: String, body: suspend () -> T): T = RemoteCallHelper.call(remoteName, body)

suspend fun <T> wrapRequest(remoteName: String, body: suspend () -> T): T = RemoteCallHelper.call(remoteName, body)

/** The error state for a failed request, under the given toolbar texts. */
fun ErrorResult.toModelResult(title: String? = null, subtitle: String? = null): ErrorState<Nothing> =
    ErrorState(
        message = ErrorMessages.messageFor(exception),
        exception = exception,
        title = title,
        subtitle = subtitle,
    )
