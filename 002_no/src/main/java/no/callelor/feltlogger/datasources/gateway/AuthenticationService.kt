/*
 * Exposes the user, team and activation-code operations of the native storage that GoInitializer
 * provides. Each method fetches the storage anew with getStorage() and runs one call inside
 * RemoteCallHelper.call, labelled with the operation's name. Some calls go through the typed
 * callRemote with request and response adapters, and the others call a storage method directly.
 * The short aliases delegate to the get methods, so both names give the same result.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.ActivationCodeResponse
import no.callelor.common.EmptyRequest
import no.callelor.common.GetUserRequest
import no.callelor.common.TeamIdResponse
import no.callelor.common.UserResponse
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.service.RemoteCallHelper

class AuthenticationService(private val initializer: GoInitializer) {
    internal val loggerTag = "FeltLoggGoAuthentication"

    /** The initializer under the name the calls of this service use. */
    internal val provider: GoInitializer get() = initializer

    /** The same calls under the names the user data source uses. */
    suspend fun user(refresh: Boolean): UserResponse = getUser(refresh)
    suspend fun teamId(): Long? = getTeamId()
    suspend fun teamMemberId(): Long? = getTeamMemberId()
    suspend fun userId(): String = getUserId()

    suspend fun requestActivationCode(activationCode: String): ActivationCodeResponse {
        return RemoteCallHelper.call("RequestActivationCode") {
            initializer.getStorage().requestActivationCode(activationCode)
        }
    }

    /**
     * Returns the UserResponse the storage builds for this code and userId pair.
     */
    suspend fun validateActivationCode(activationCode: String, userId: Long): UserResponse {
        return RemoteCallHelper.call("ValidateActivationCode") {
            initializer.getStorage().validateActivationCode(activationCode, userId)
        }
    }

    /**
     * Whether the native side still holds a logged-in user: the user is fetched anew, and a session
     * that is gone fails the call with the service's message.
     */
    suspend fun checkSession(): Boolean = getUser(refresh = true).userId.isNotEmpty()

    /**
     * The refresh flag travels inside GetUserRequest, and checkSession always passes true.
     */
    suspend fun getUser(refresh: Boolean): UserResponse {
        return RemoteCallHelper.call("GetUser") {
            initializer.getStorage().callRemote(
                "GetUser",
                GetUserRequest(refresh),
                GetUserRequest.ADAPTER,
                UserResponse.ADAPTER
            )
        }
    }

    suspend fun logout(): Unit {
        return RemoteCallHelper.call("Logout") {
            initializer.getStorage().logout()
        }
    }

    /**
     * Uses callRemote with an empty request and the TeamIdResponse adapter, while getTeamMemberId
     * calls a storage method directly.
     */
    suspend fun getTeamId(): Long? {
        return RemoteCallHelper.call("GetTeamID") {
            val teamId = initializer.getStorage().callRemote(
                "GetTeamID",
                EmptyRequest(),
                EmptyRequest.ADAPTER,
                TeamIdResponse.ADAPTER
            ).teamId
            // A teamId of 0 is returned as null, and any other value, such as 42, is returned
            // unchanged.
            if (teamId != 0L) teamId else null
        }
    }

    suspend fun setTeamId(teamId: Long): Unit {
        return RemoteCallHelper.call("SetTeamID") {
            initializer.getStorage().setTeamID(teamId)
        }
    }

    suspend fun getTeamMemberId(): Long? {
        return RemoteCallHelper.call("GetTeamMemberID") {
            initializer.getStorage().getTeamMemberID()
        }
    }

    /**
     * The first argument is handed to setTeamMemberID as it stands, together with
     * usedByMultipleUsers.
     */
    suspend fun setTeamMemberId(teamId: Long, usedByMultipleUsers: Boolean): Unit {
        return RemoteCallHelper.call("SetTeamMemberID") {
            initializer.getStorage().setTeamMemberID(teamId, usedByMultipleUsers)
        }
    }

    /**
     * Reads the storage's userId property inside the helper instead of making a GetUser call.
     */
    suspend fun getUserId(): String {
        return RemoteCallHelper.call("GetUserId") {
            initializer.getStorage().userId
        }
    }

    suspend fun fetchOrgAdminShouldShow(): Boolean {
        return RemoteCallHelper.call("OrgAdminShouldShow") {
            initializer.getStorage().orgAdminShouldShow()
        }
    }
}
