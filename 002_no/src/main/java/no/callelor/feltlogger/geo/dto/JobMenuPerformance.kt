/*
 * Logs the given message once for each element a flow emits, then passes that element on
 * unchanged.
 */
package no.callelor.feltlogger.geo.dto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transform
import no.callelor.common.Logger

fun logPerformance(msg:String) {
    Logger.log("JobMenuPerformance", msg)
}

fun <T> Flow<T>.withPerformanceTrace(msg:String): Flow<T>  =  this.transform {
    logPerformance(msg)
    emitAll(flowOf(it))
}
