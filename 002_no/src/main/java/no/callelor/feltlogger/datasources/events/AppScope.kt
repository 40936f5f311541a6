/*
 * Application-wide coroutine scope on the Default dispatcher; launch attaches the logging handler
 * to each coroutine it starts.
 */
package no.callelor.feltlogger.datasources.events

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AppScope {
    private val exceptionHandler: CoroutineExceptionHandler = AppExceptionHandler(CoroutineExceptionHandler)
    /**
     * A supervisor job lets one child fail without cancelling its siblings or the scope.
     */
    private val supervisorJob = SupervisorJob()
    private val _scope = CoroutineScope(Dispatchers.Default + supervisorJob)
    
    val scope: CoroutineScope
        get() = this._scope
    
    /**
     * Coroutines started directly on scope do not get this handler.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit) = scope.launch(exceptionHandler) {
        block()
    }
}
