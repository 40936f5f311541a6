package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import no.callelor.feltlogger.datasources.go.events.CallbackEvent
import no.callelor.feltlogger.datasources.go.events.CallbackFlow
import no.callelor.feltlogger.datasources.map.IdentifyService
import no.callelor.feltlogger.datasources.orgconfig.CacheRepository
import no.callelor.feltlogger.datasources.skogdata.job.OrderStatusSource

// What the identify handler follows of the data sources, as it reads them.

/** Whether the client orgNum has the map switched on, so features can be made from an identify. */
internal fun CacheRepository.observe(orgNum: String): Flow<Boolean> =
    observeFeatures(orgNum).map { it.mapEnabled }

/** Whether the order can still be worked on: its status is known and it is not done. */
internal fun OrderStatusSource.observe(orgNum: String, orderId: String): Flow<Boolean> =
    observeOrderStatus(orgNum, orderId).map { status -> status != null && !status.done }

/** The latest callback from the native library, starting with null before the first arrives. */
internal fun CallbackFlow.observe(): Flow<CallbackEvent?> =
    flow.map<CallbackEvent, CallbackEvent?> { it }.onStart { emit(null) }

/**
 * The feature service query to read a new feature's source from: sourceUrl limited to features
 * within distance metres of the identified geometry, as the services' query takes it.
 */
internal fun IdentifyService.findSourceUrl(sourceUrl: String, distance: Double): String {
    val separator = if ('?' in sourceUrl) '&' else '?'
    return "$sourceUrl${separator}distance=$distance&units=esriSRUnit_Meter"
}
