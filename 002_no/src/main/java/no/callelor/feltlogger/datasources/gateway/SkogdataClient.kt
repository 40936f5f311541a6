package no.callelor.feltlogger.datasources.gateway

import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.service.RemoteCallHelper

/**
 * The calls on orders of the clients' forestry system that go through the native side. Each call
 * is wrapped by RemoteCallHelper under its method's name and done by its lambda, which reaches the
 * RPC client through [clientProvider].
 */
class SkogdataClient(internal val clientProvider: GoInitializer) {

    /** Tells the native side which order is open, so its data is kept in sync first. */
    suspend fun setCurrentJob(orgNum: String?, orderId: String): Boolean =
        RemoteCallHelper.call("SetCurrentJob") { SetCurrentJobLambda(this, orgNum ?: "", orderId)() }

    /** Takes the order off this device's list. */
    suspend fun removeOrder(orderId: String, orgNum: String): Boolean =
        RemoteCallHelper.call("RemoveOrder") { RemoveOrderLambda(this, orgNum, orderId)().value }

    suspend fun setEverythingProduced(orgNum: String?, orderId: String, value: Boolean) =
        RemoteCallHelper.call("SetEverythingEverythingProduced") {
            SetEverythingProducedLambda(this, orgNum ?: "", orderId, value)()
        }

    suspend fun setEverythingDeliveredToRoad(orgNum: String?, orderId: String, value: Boolean) =
        RemoteCallHelper.call("SetEverythingDeliveredToRoad") {
            SetEverythingDeliveredToRoadLambda(this, orgNum ?: "", orderId, value)()
        }

    /** Keeps only the given orders in the native side's sync. */
    suspend fun repairSyncFilters(activeOrderIds: List<String>) =
        RemoteCallHelper.call("RepairSyncFilters") { RepairSyncFiltersLambda(this, activeOrderIds)() }
}
