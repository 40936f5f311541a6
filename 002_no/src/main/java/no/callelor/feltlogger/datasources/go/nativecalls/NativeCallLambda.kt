/*
 * Runs one named call through service.doNative and returns the response bytes as read by
 * responseAdapter. The same bytes are first read as a NativeResponse status, and ApiException is
 * thrown only when error is set with a non-empty errorMessage. Any other exception is logged and
 * wrapped in ServiceCallException with the method name.
 */
package no.callelor.feltlogger.datasources.go.nativecalls

import com.b.a.r
import com.b.a.w
import no.callelor.common.Logger
import no.callelor.common.NativeResponse
import no.callelor.service.ApiException
import no.callelor.errors.ServiceCallException
import obfshim.*

internal suspend fun <R : I, P : I, I : r> GoRpcClient.NativeCallLambda(
    methodName: String,
    requestAdapter: w<R>,
    request: R,
    responseAdapter: w<P>
): P {
    try {
        Logger.d("GoNativeService", "Calling method: $methodName")
        val requestBytes = requestAdapter.encode(request)
        val response = service.doNative(methodName, requestBytes)

        // A response that cannot be read as a status counts as no error
        val proto = try {
            NativeResponse.ADAPTER.a(response)
        } catch (e: Exception) {
            NativeResponse()
        }

        // An error flag with an empty message does not throw and falls through to responseAdapter.
        if(proto.error && (proto.errorMessage).isNotEmpty()) {
            throw ApiException(proto.errorMessage)
        }

        val adaptedResponse = responseAdapter.a(response)

        Logger.d("GoNativeService", "Successfully called method: $methodName")
        return adaptedResponse
    } catch (e: Exception) {
        // Keeps the ApiException thrown above from being rewrapped.
        if (e is ApiException) throw e
        Logger.e("GoNativeService", "Error calling method $methodName: ${e.message}")
        throw ServiceCallException(methodName, e)
    }
}
