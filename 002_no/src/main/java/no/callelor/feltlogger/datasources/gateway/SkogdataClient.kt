package no.callelor.feltlogger.datasources.gateway

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import no.callelor.common.CommandResponse
import no.callelor.common.EmptyRequest
import no.callelor.common.MeasuringTicketsRequest
import no.callelor.common.NativeResponse
import no.callelor.common.OrgNumRequest
import no.callelor.common.PickupLocationResult
import no.callelor.common.SkogDataCredential
import no.callelor.common.BoolMessage
import no.callelor.common.JsonStringResult
import no.callelor.feltlogger.datasources.go.dtos.GOOrganizationClientDto
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.feltlogger.datasources.skogdata.auth.AuthenticationException
import no.callelor.service.ApiException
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

    /** Why the last client login through [skogdataClientLogin] was refused; null when none was. */
    var skogdataClientFatalException: Exception? = null
        private set

    fun clearSkogdataClientFatalException() {
        skogdataClientFatalException = null
    }

    /**
     * Logs the contractor in to a client's forestry system; GO keeps the login. A failed login is
     * not thrown but kept in [skogdataClientFatalException] for the caller to read: one the
     * forestry system refused as an AuthenticationException, a failed call as it is. A client that
     * is not on the forestry system ([isSkogData] false) has no login there, so nothing is sent.
     */
    suspend fun skogdataClientLogin(orgNum: String, userName: String, password: String, isSkogData: Boolean) {
        if (!isSkogData) return
        try {
            loginSkogdataClient(userName, password, orgNum)
            skogdataClientFatalException = null
        } catch (e: CancellationException) {
            throw e
        } catch (e: ApiException) {
            skogdataClientFatalException = AuthenticationException(e.message ?: "login refused")
        } catch (e: Exception) {
            skogdataClientFatalException = e
        }
    }

    /** Logs the contractor in to a client's forestry system; a refused login throws. */
    suspend fun loginSkogdataClient(userName: String, password: String, orgNum: String): String =
        RemoteCallHelper.call("SkogDataClientLogin") {
            callChecked(
                "SkogDataClientLogin", SkogDataCredential.ADAPTER, SkogDataCredential(orgNum = orgNum, email = userName, pwd = password), CommandResponse.ADAPTER
            ).message
        }

    /** Ends GO's login to the client's forestry system. */
    suspend fun logoutSkogdataClient(orgNum: String): String =
        RemoteCallHelper.call("SkogDataClientLogout") {
            callChecked(
                "SkogDataClientLogout", OrgNumRequest.ADAPTER, OrgNumRequest(orgNum), CommandResponse.ADAPTER
            ).message
        }

    /** Makes GO forget the password it keeps for the user's login to the client. */
    suspend fun forgotSkogdataPassword(orgNum: String, userName: String): String =
        RemoteCallHelper.call("ForgetSkogDataPassword") {
            callChecked(
                "ForgetSkogDataPassword", SkogDataCredential.ADAPTER, SkogDataCredential(orgNum = orgNum, email = userName), CommandResponse.ADAPTER
            ).message
        }

    /** Has GO fetch the client's orders for this contractor again from the forestry system. */
    suspend fun skogdataJobsRefresh(orgNum: String): String =
        RemoteCallHelper.call("SkogDataJobsRefresh") {
            callChecked(
                "SkogDataJobsRefresh", OrgNumRequest.ADAPTER, OrgNumRequest(orgNum), CommandResponse.ADAPTER
            ).message
        }

    /** Has GO work off what waits to be sent and fetched (one sync round); false when none ran. */
    suspend fun handleRequest(): Boolean =
        RemoteCallHelper.call("TriggerSync") {
            callChecked(
                "TriggerSync", EmptyRequest.ADAPTER, EmptyRequest(), BoolMessage.ADAPTER
            ).value
        }

    /** The client logins GO holds, with their credentials and the client's endpoint. */
    suspend fun getGoClients(): List<GOOrganizationClientDto> =
        RemoteCallHelper.call("SkogDataClients") {
            val json = callChecked(
                "SkogDataClients", EmptyRequest.ADAPTER, EmptyRequest(), JsonStringResult.ADAPTER
            ).json
            clientsJson.decodeFromString(ListSerializer(GOOrganizationClientDto.serializer()), json)
        }

    /** The places along the road where the order's timber is picked up. */
    suspend fun getPickupLocations(orgNum: String, orderId: String): PickupLocationResult =
        RemoteCallHelper.call("PickupLocations") {
            callChecked(
                "PickupLocations", MeasuringTicketsRequest.ADAPTER, MeasuringTicketsRequest(orgNum = orgNum, orderId = orderId), PickupLocationResult.ADAPTER
            )
        }

    private val clientsJson = Json { ignoreUnknownKeys = true }

    /** One native call whose refusal (its status marked as an error, with a message) is thrown as ApiException. */
    private suspend fun <R : Message<R, *>, T : Message<T, *>> callChecked(
        methodName: String,
        adapter: ProtoAdapter<R>,
        request: R,
        responseAdapter: ProtoAdapter<T>,
    ): T = withContext(Dispatchers.IO) {
        val reply = clientProvider.getRpcClient().service.doNative(methodName, adapter.encode(request))
        // A reply that cannot be read as a status is no refusal.
        val status = runCatching { NativeResponse.ADAPTER.decode(reply) }.getOrNull()
        if (status != null && status.error && status.errorMessage.isNotEmpty()) {
            throw ApiException(status.errorMessage)
        }
        responseAdapter.decode(reply)
    }
}
