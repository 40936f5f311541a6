/*
 * Handles uncaught coroutine failures in the application scope by logging them and doing nothing
 * else.
 */
package no.callelor.feltlogger.datasources.events

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import no.callelor.common.Logger

/**
 * The caller passes CoroutineExceptionHandler.Key, so context lookups find this element as the
 * handler.
 */
class AppExceptionHandler(key: CoroutineExceptionHandler.Key) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.error("AppLifecycleScope", "Application scope exception", exception)
    }
}
