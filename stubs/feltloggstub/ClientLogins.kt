// Stand-in for the client logins of the native library libfeltlogg: mobile GO logs the contractor in
// to each client's forestry system with the contractor's user there, keeps those logins, fetches the
// client's orders through them and reports a login it has ended (the LoggedOut callback). The
// forestry system's users are the clients' "users" in the store (Store.kt); the logins GO keeps are
// its "clientLogins". Pickup locations are the order's landing features.
package feltloggstub

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import no.callelor.common.CommandResponse
import no.callelor.common.LoggedOut
import no.callelor.common.MeasuringTicketsRequest
import no.callelor.common.PbCallback
import no.callelor.common.PickupLocation
import no.callelor.common.PickupLocationResult
import no.callelor.common.SkogDataCredential

/** A user of a client's forestry system. */
@Serializable
data class ClientUser(val userName: String, val password: String)

/** A login GO keeps for the contractor at one client; [password] is empty once GO has forgotten it. */
@Serializable
data class ClientLogin(val orgNum: String, val userName: String, val password: String, val refreshedAt: Long? = null)

class ClientLogins(private val store: Store, private val callbacks: Callbacks) {

    private fun skogdataClient(orgNum: String): ClientOrganisation {
        val client = store.client(orgNum) ?: throw NativeError("unknown client $orgNum")
        if (client.provider != "SKOGDATA") throw NativeError("${client.name} is not on the forestry system")
        return client
    }

    /** The forestry system checks the user and password; GO keeps the login, one per client. */
    fun login(request: SkogDataCredential): CommandResponse {
        val client = skogdataClient(request.orgNum)
        if (client.users.none { it.userName == request.email && it.password == request.pwd }) {
            return CommandResponse(error = true, errorMessage = "authentication failed for ${request.email} at ${client.name}")
        }
        store.update { data ->
            data.copy(clientLogins = data.clientLogins.filter { it.orgNum != request.orgNum } +
                ClientLogin(request.orgNum, request.email, request.pwd))
        }
        callbacks.log("INFO", "logged in to ${client.name} as ${request.email}")
        return CommandResponse(message = "logged in to ${client.name}")
    }

    fun logout(orgNum: String): CommandResponse {
        val had = store.data.clientLogins.any { it.orgNum == orgNum }
        store.update { data -> data.copy(clientLogins = data.clientLogins.filter { it.orgNum != orgNum }) }
        return CommandResponse(message = if (had) "logged out of $orgNum" else "not logged in to $orgNum")
    }

    /** GO drops the password of the user's login, which ends that login: it says so with LoggedOut. */
    fun forgetPassword(request: SkogDataCredential): CommandResponse {
        val login = store.data.clientLogins.firstOrNull { it.orgNum == request.orgNum && it.userName == request.email }
            ?: return CommandResponse(message = "no login for ${request.email} at ${request.orgNum}")
        store.update { data ->
            data.copy(clientLogins = data.clientLogins.map { if (it == login) it.copy(password = "") else it })
        }
        callbacks.event(PbCallback(loggedOut = LoggedOut(request.orgNum)))
        return CommandResponse(message = "password forgotten for ${request.email} at ${request.orgNum}")
    }

    /** The client's orders for the current contractor, fetched again through the login. */
    fun refreshJobs(orgNum: String, contractorOrgNum: String): CommandResponse {
        val client = skogdataClient(orgNum)
        val login = store.data.clientLogins.firstOrNull { it.orgNum == orgNum && it.password.isNotEmpty() }
            ?: return CommandResponse(error = true, errorMessage = "not logged in to ${client.name}")
        val now = System.currentTimeMillis()
        store.update { data -> data.copy(clientLogins = data.clientLogins.map { if (it == login) it.copy(refreshedAt = now) else it }) }
        val count = client.orders.count { it.contractorOrgNum == contractorOrgNum }
        return CommandResponse(message = "$count orders from ${client.name}")
    }

    /** The logins GO keeps, with the client's endpoint, as JSON. */
    fun clientsJson(): String = JsonArray(store.data.clientLogins.mapNotNull { login ->
        val client = store.client(login.orgNum) ?: return@mapNotNull null
        buildJsonObject {
            putJsonObject("credential") {
                put("username", login.userName)
                put("password", login.password)
                put("orgnum", login.orgNum)
            }
            putJsonObject("endpoint") {
                put("endpointUrl", "skogdata://${client.orgNum}")
                put("clientName", client.name)
                put("orgNum", client.orgNum)
                put("appEnvironment", "local")
            }
        }
    }).toString()

    /** The order's landing places (map features on the landing layer), at their first point. */
    fun pickupLocations(request: MeasuringTicketsRequest): PickupLocationResult {
        val client = store.client(request.orgNum) ?: throw NativeError("unknown client ${request.orgNum}")
        val order = client.orders.firstOrNull { it.id == request.orderId } ?: throw NativeError("unknown order ${request.orderId}")
        return PickupLocationResult(order.features.filter { it.layer == "landing" && it.geometry.isNotEmpty() }.map {
            PickupLocation(latitude = it.geometry[0][1], longitude = it.geometry[0][0], name = it.name)
        })
    }
}
