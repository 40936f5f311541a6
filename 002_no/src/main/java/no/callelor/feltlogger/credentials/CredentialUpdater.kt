/*
 * Reconciles locally stored SkogData user logins and feltboks entries with the logged-in user's
 * role and with the GO client list. update waits for the first non-Startup state from
 * UserDataSource. When that state is LoggedIn, it syncs feltboks and SkogData credentials from the
 * TeamSelectionState role; otherwise it flags every local feltboks and stored user as no longer in
 * role. In every case except an earlier failure, syncClients then cross-checks stored users
 * against GO clients by orgNum. Records are never deleted here, only re-saved with a flag changed.
 */
package no.callelor.feltlogger.credentials

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import no.callelor.common.Logger
import no.callelor.common.model.client.Client
import no.callelor.common.model.client.ClientListSource
import no.callelor.common.model.client.ClientType
import no.callelor.feltlogger.core.LoggedInOrgUserDb
import no.callelor.feltlogger.datasources.auth.FeltBoks
import no.callelor.feltlogger.datasources.auth.LoggedIn
import no.callelor.feltlogger.datasources.auth.SkogDataLogin
import no.callelor.feltlogger.datasources.auth.Startup
import no.callelor.feltlogger.datasources.auth.TeamSelectionState
import no.callelor.feltlogger.datasources.auth.UserDataSource
import no.callelor.feltlogger.datasources.go.dtos.GOOrganizationClientDto
import no.callelor.feltlogger.datasources.skogdata.auth.AuthService
import no.callelor.feltlogger.datasources.skogdata.auth.UserRepository
import no.callelor.library.store.data.local.FeltBoksStore
import no.callelor.library.feltboks.model.Feltboks
import no.callelor.library.feltboks.model.state.ConnectionState
import no.callelor.library.feltboks.model.state.FeltboksStatus

/**
 * Keeps no state beyond the tag: every run of update reads fresh data from the injected sources,
 * so it can be called repeatedly.
 */
class CredentialUpdater(
    private val credentialsSource: UserDataSource,
    private val skogdataLogin: UserRepository,
    private val clientRepository: ClientListSource,
    private val feltboksRepository: FeltBoksStore,
    private val skogdataService: AuthService
) {
    private val tag: String = "UpdateCredentialsRepository"

    suspend fun update() {
        try {
            // first suspends until a state other than Startup is emitted; if the flow ends without
            // one it throws, and the catch below logs it.
            when (val state = credentialsSource.state.filter { it !is Startup }.first()) {
                is LoggedIn -> {
                    Logger.info(tag, "Logged in. Updating credentials")

                    syncFeltboks(state)

                    syncSkogdataCredentials(state)
                }

                else -> {
                    // Passing empty lists makes both helpers treat every stored feltboks and user
                    // as removed from the role.
                    removeFeltboksNoLongerInRole(emptyList())
                    logOutRemovedClients(emptyList())
                    Logger.info(tag, "Not logged in")
                }
            }
            // Runs after the role sync so its getUsers call sees the fromFelLoggUser and user
            // changes just made.
            syncClients()
        }
        catch (e: Exception) {
            Logger.error(tag, "Updating credentials failed", e)
        }
    }

    /**
     * Reads each of the three lists once and matches entries only by orgNum; changes made inside
     * the loops are not reflected in these snapshots.
     */
    private suspend fun syncClients() {
        val clients = clientRepository.getClients()
        val goClients: List<GOOrganizationClientDto> = skogdataService.getGoClients()
        val skogdataUsers = skogdataLogin.getUsers()

        // Check for clients where we are logged into Kotlin but not into GO
        val toLoginToKotlin = skogdataUsers.filter { kotlinUser -> goClients.firstOrNull { it.credentials.orgNum == kotlinUser.orgNum } == null }
        // Loops over stored users with no GO client of the same orgNum; with users A and B and GO
        // clients B and C, only A is handled here.
        for (kotlinUser in toLoginToKotlin) {

            val kotlinClient = clients.firstOrNull { kotlinUser.orgNum == it.orgNum }

            if (kotlinClient != null) {
                // Only SkogData users are logged in; other users are just logged and left
                // unchanged.
                if (kotlinUser.isSkogData) {
                    Logger.info(tag, "GO not logged in for client ${kotlinClient.name}")
                    loginSkogdataClient(kotlinUser, kotlinClient)
                }
                else {
                    Logger.info(tag, "GO not logged in for client ${kotlinClient.name}. Not SkogData user, ignoring.")
                }
            } else {
                Logger.error(tag, "Kotlin user not found in clients. Orgnum ${kotlinUser.orgNum}")
            }
        }

        // Check for clients where we are logged into GO but not into Kotlin, and add the GO user to Kotlin
        val toLoginToGo = goClients.filter { goClient -> skogdataUsers.none { it.orgNum == goClient.credentials.orgNum } }
        // Loops over GO clients with no stored user of the same orgNum; in the example above, only
        // C.
        for (goClient in toLoginToGo) {

            val kotlinClient = clients.firstOrNull { goClient.credentials.orgNum == it.orgNum }
            if (kotlinClient != null) {
                Logger.info(tag, "Adding GO user to Koltin. Orgnum ${goClient.credentials.orgNum}")

                // A user created from a GO client gets fromFelLoggUser false, and isSkogData
                // follows the matching client's type.
                val dbClient = LoggedInOrgUserDb(
                    orgNum = goClient.credentials.orgNum,
                    userName = goClient.credentials.userName,
                    password = goClient.credentials.password,
                    fromFelLoggUser = false,
                    isSkogData = kotlinClient.type == ClientType.Skogdata
                )
                skogdataLogin.insertUser(dbClient)
            } else {
                Logger.error(tag, "GO user not found in clients. Orgnum ${goClient.credentials.orgNum}")
            }
        }
    }

    /**
     * Uses the contractor logins of the primary team as the expected set of SkogData users.
     */
    private suspend fun syncSkogdataCredentials(credentials: LoggedIn) {
        val clients = clientRepository.getClients()
        // Without a TeamSelectionState role, every stored user is flagged and no logins are saved.
        if (credentials.contractorRole !is TeamSelectionState) {
            logOutRemovedClients(likeContractor = listOf())
            return
        }

        val likeContractor = (credentials.contractorRole as TeamSelectionState).primary.contractor

        // Flags stored users missing from the role before the loop, so that loop only handles
        // logins that are in the role.
        logOutRemovedClients(likeContractor)

        for (login in likeContractor) {
            val client = clients.firstOrNull { it.orgNum == login.orgNum }
            if (client == null) {
                Logger.error(tag, "Cant find client")
                continue
            }

            val local = skogdataLogin.fetchByOrgNum(client.orgNum)

            if (local == null) {
                // User not in current user list. Add it
                try {
                    // Saving is only the queryAssignmentCount call with its last argument true;
                    // this class writes no user record for a new login.
                    saveSkogdataCredential(login, client)
                }
                catch (e: Exception) {
                    Logger.info(tag, "Failed to add new credential for ${client.name}: ${login.userName}", e)
                    // A failed save skips the success log and moves on to the next login.
                    continue
                }
                Logger.info(tag, "No local Skogdata login for ${client.name}: ${login.userName}. Adding new credentials.")
                continue
            }

            // Counts as unchanged only when both the name and password match and fromFelLoggUser
            // is true. A user flagged by logOutRemovedClients, or one inserted from GO, is
            // therefore saved again even with matching credentials.
            if (local.userName == login.userName && local.password == login.password && local.fromFelLoggUser) {
                Logger.info(tag, "Credentials for ${client.name} has not changed.")
            }
            else {
                try {
                    // Logout runs before the save; if it throws, the save is skipped and the old
                    // login is kept.
                    skogdataService.logoutUser(login.orgNum, false)
                    saveSkogdataCredential(login, client)
                    Logger.info(tag, "Credentials not the same for  ${client.name}: ${login.userName}. Saving new credentials and logging out old.")
                }
                catch (e: Exception) {
                    Logger.info(tag, "Failed to save new credential for ${client.name}: ${login.userName}", e)
                }
            }
        }
    }

    /**
     * Stored users whose orgNum is not in the list are re-inserted as copies with fromFelLoggUser
     * false. With stored A and B and a list holding only B, A is flagged.
     */
    private suspend fun logOutRemovedClients(likeContractor: List<SkogDataLogin>) {
        val currentUsers = skogdataLogin.getUsers()
        val toLogout = currentUsers.filter { likeContractor.firstOrNull { contractorLogin -> contractorLogin.orgNum == it.orgNum } == null }

        for (user in toLogout) {
            Logger.info(tag, "Client no longer in role ${user.orgNum}: ${user.userName}")
            val newUser = user.copy(fromFelLoggUser = false)
            skogdataLogin.insertUser(newUser)
        }
    }

    /**
     * Passes the role's credentials with the last argument always true, unlike
     * loginSkogdataClient.
     */
    private suspend fun saveSkogdataCredential(login: SkogDataLogin, client: Client) {
        skogdataService.queryAssignmentCount(login.userName, login.password, client.orgNum, true)
    }

    /**
     * Passes the stored user's own fromFelLoggUser flag, and only logs errors so one failing
     * client does not stop the syncClients loop.
     */
    private suspend fun loginSkogdataClient(kotlinUser: LoggedInOrgUserDb, client : Client) {
        try {
            skogdataService.queryAssignmentCount(kotlinUser.userName, kotlinUser.password, client.orgNum, kotlinUser.fromFelLoggUser)
        }
        catch (e: Exception) {
            Logger.info(tag, "Failed to login SkogData user", e)
        }
    }

    /**
     * Uses the primary team's feltboks list, matched to local entries by ssid, as the expected
     * set.
     */
    private suspend fun syncFeltboks(credentials: LoggedIn) {

        if (credentials.contractorRole !is TeamSelectionState) {
            removeFeltboksNoLongerInRole(likeContractor = listOf())
            return
        }

        val likeContractor = (credentials.contractorRole as TeamSelectionState).primary.primary

        // Flags local entries missing from the role before adding or updating the ones in it.
        removeFeltboksNoLongerInRole(likeContractor)

        for (contractorFeltboks in likeContractor) {
            Logger.info(tag,"FeltBoks: ${contractorFeltboks.ssid}")
            val localFeltBoks = feltboksRepository.getBySsid(contractorFeltboks.ssid)
            Logger.info(tag,"Local FeltBoks: ${localFeltBoks?.ssid}")
            if (localFeltBoks == null) {
                // A new entry takes its ssid, password and alias from the role; the other fields
                // start as defaults until the device is seen.
                val feltBox = Feltboks(
                    ssid = contractorFeltboks.ssid,
                    password = contractorFeltboks.password,
                    serialNum = "",
                    connectionState = ConnectionState.DISCONNECTED,
                    alias = contractorFeltboks.alias,
                    isUpToDate = true,
                    status = FeltboksStatus.UNKNOWN,
                    token = null,
                    macAddress = null,
                    lastUpdatedTime = 0
                )
                feltboksRepository.save(feltBox)
                Logger.debug(tag, "No local FeltBoks ${contractorFeltboks.ssid}. Adding new credentials.")
                continue
            }

            // An entry flagged isUpToDate false that is back in the role fails this check and is
            // re-saved as up to date, even if its password and alias are unchanged.
            if (localFeltBoks.password == contractorFeltboks.password && localFeltBoks.alias == contractorFeltboks.alias && localFeltBoks.isUpToDate) {
                Logger.info(tag, "FeltBoks  ${contractorFeltboks.ssid} has not changed.")
            }
            else {
                // copy keeps the local serial, token, MAC address and connection state, and
                // changes only the role-owned fields and the flag.
                feltboksRepository.save(localFeltBoks.copy(password = contractorFeltboks.password, alias = contractorFeltboks.alias, isUpToDate = true))
                Logger.info(tag,"FeltBoks has new password, alias or is added manually for ${contractorFeltboks.ssid}. Saving new feltboks.")
            }
        }
    }

    /**
     * Flags local feltboks whose ssid is not in the list as not up to date instead of removing
     * them; entries already flagged are saved again on each run.
     */
    private suspend fun removeFeltboksNoLongerInRole(likeContractor: List<FeltBoks>) {
        val localFeltBox = feltboksRepository.getAll()
        val toRemove = localFeltBox.filter { likeContractor.none { flb -> flb.ssid == it.ssid } }
        for (feltBox in toRemove) {
            Logger.info(tag, "FeltBox no longer in role: ${feltBox.ssid}")
            feltboksRepository.save(feltBox.copy(isUpToDate = false))

        }
    }
}
