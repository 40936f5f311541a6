package no.callelor.feature.admin.data.sync

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import no.callelor.common.DeviceDto
import no.callelor.common.DeviceRole
import no.callelor.common.MemberDto
import no.callelor.common.Org
import no.callelor.common.SkogDataCredential
import no.callelor.common.TeamDto
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.LoadingResult
import no.callelor.common.model.ModelResult
import no.callelor.common.model.Result
import no.callelor.common.model.SuccessResult
import no.callelor.feature.box.data.model.ConnectionSettings
import no.callelor.feature.box.data.model.ConnectionType
import no.callelor.feature.box.data.model.NetworkSettings
import no.callelor.feature.admin.domain.model.AdminContact
import no.callelor.feature.admin.domain.model.AdminDevice
import no.callelor.feature.admin.domain.model.AdminLogin
import no.callelor.feature.admin.domain.model.AdminOrganization
import no.callelor.feature.admin.domain.model.AdminOrganizationItem
import no.callelor.feature.admin.domain.model.AdminOrganizations
import no.callelor.feature.admin.domain.model.AdminOverview
import no.callelor.feature.admin.domain.model.AdminTeam
import no.callelor.feature.admin.domain.model.AdminUser
import no.callelor.feature.admin.settings.data.FeatureAdSource
import no.callelor.feature.login.data.model.Credentials

/** The parts of the admin data that are fetched one by one. */
enum class AdminSyncTarget { Org, Member, Box, Team, SdCredentials }

/**
 * Keeps the organisation's admin data as last fetched from [source], part by part, and tells the
 * overview about it: loading until the first sync ends, then the data, or the failure of the last
 * sync. Syncs run one at a time.
 */
class AdminSyncer(private val source: FeatureAdSource) {
    private val state = MutableStateFlow<Result<AdminOverview>>(LoadingResult)
    private val lock = Mutex()
    private var data = AdminData()

    fun observe(): Flow<Result<AdminOverview>> = state.asStateFlow()

    // The FeltBoks boxes, as the box editor reads and changes them.

    /**
     * The stored settings of box [id] as the box form shows them: null for a new box (a null id)
     * or one that is not stored. Fetches the boxes first when no sync has fetched them yet.
     */
    fun observeBox(id: Long?): Flow<ModelResult<ConnectionSettings?>> = state
        .map { result ->
            when (result) {
                is SuccessResult -> SuccessResult(data.boxes?.firstOrNull { id != null && it.boxId == id }?.toConnectionSettings())
                is ErrorResult -> result
                else -> LoadingResult
            }
        }
        .onStart { if (data.boxes == null) sync(AdminSyncTarget.Box) }

    /**
     * The organisation the boxes are saved to: its number as [NetworkSettings.name], null when no
     * organisation is picked. Fetches the organisations first when no sync has fetched them yet.
     */
    fun observeBoxes(): Flow<ModelResult<NetworkSettings>> = state
        .map { result ->
            when (result) {
                is SuccessResult -> SuccessResult(NetworkSettings(data.currentOrgNum?.takeIf { it.isNotBlank() }))
                is ErrorResult -> result
                else -> LoadingResult
            }
        }
        .onStart { if (data.currentOrgNum == null) sync(AdminSyncTarget.Org) }

    /**
     * Saves the box with network name [ssid] in organisation [orgNum] (the backend knows a box by
     * its network name: an existing one is changed), then fetches the boxes again.
     */
    suspend fun saveBox(orgNum: String, ssid: String, password: String, alias: String, combi: Boolean, harvester: Boolean, forwarder: Boolean) {
        source.saveAndValidateFeltBoks(ssid, alias, orgNum, password, combi, harvester, forwarder)
        sync(AdminSyncTarget.Box)
    }

    /** Deletes the box [id], then fetches the boxes again. */
    suspend fun deleteBox(id: Long) {
        source.deleteFeltBoks(id)
        sync(AdminSyncTarget.Box)
    }

    /** Fetches the given parts again, or all of them when none is given. */
    suspend fun sync(vararg targets: AdminSyncTarget) = lock.withLock {
        val parts = if (targets.isEmpty()) AdminSyncTarget.entries else targets.toList()
        try {
            for (part in parts) {
                data = when (part) {
                    AdminSyncTarget.Org -> data.copy(orgs = source.getAllOrganization().orgs, currentOrgNum = source.getCurrentOrgNum())
                    AdminSyncTarget.Member -> data.copy(members = source.getTeamMembers().members)
                    AdminSyncTarget.Box -> data.copy(boxes = source.getBoxes().boxes)
                    AdminSyncTarget.Team -> data.copy(teams = source.getMachineTeams().teams)
                    AdminSyncTarget.SdCredentials -> data.copy(logins = source.getSkogDataCredentials().credentials)
                }
            }
            state.value = SuccessResult(data.toOverview())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            state.value = ErrorResult(e)
        }
    }

    // The Skogdata logins, as the login editor reads and changes them.

    /**
     * The stored login [id] as the login form shows it: null for a new login (a null id) or one
     * that is not stored. Fetches the logins first when no sync has fetched them yet.
     */
    fun observeLogin(id: Long?): Flow<Result<Credentials?>> = state
        .map { result ->
            when (result) {
                is SuccessResult -> SuccessResult(
                    data.logins?.firstOrNull { id != null && it.id == id }?.let { login ->
                        Credentials(login.orgNum, login.email, login.pwd, isSaved = login.pwd.isNotEmpty())
                    }
                )
                is ErrorResult -> result
                else -> LoadingResult
            }
        }
        .onStart { syncMissing() }

    /**
     * The organisation the admin works in (its id is the organisation number), null when it is
     * not among the organisations. Fetches them first when no sync has fetched them yet.
     */
    fun observeOrganization(): Flow<Result<AdminOrganization?>> = state
        .map { result ->
            when (result) {
                is SuccessResult -> SuccessResult(result.data.organization)
                is ErrorResult -> result
                else -> LoadingResult
            }
        }
        .onStart { syncMissing() }

    /** Saves the login [id] (null for a new one) of the organisation [clientId] to the client [clientOrgNum], then fetches the logins again. */
    suspend fun saveLogin(id: Long?, clientId: String, clientOrgNum: String, userName: String, password: String) {
        source.saveSkogDataLogin(id, clientId, clientOrgNum, userName, password)
        sync(AdminSyncTarget.SdCredentials)
    }

    /** Deletes the login [id], then fetches the logins again. */
    suspend fun removeLogin(id: Long) {
        source.deleteSkogDataLogin(id)
        sync(AdminSyncTarget.SdCredentials)
    }

    /**
     * Fetches the organisations and the logins, the parts the login form reads, when no sync has
     * fetched them yet: both in one sync, so the form never sees one without the other.
     */
    private suspend fun syncMissing() {
        val missing = listOfNotNull(
            AdminSyncTarget.Org.takeIf { data.orgs == null },
            AdminSyncTarget.SdCredentials.takeIf { data.logins == null },
        )
        if (missing.isNotEmpty()) sync(*missing.toTypedArray())
    }
}

/** A box as the box form reads it: alias, network name and password, and the machine it serves. */
private fun DeviceDto.toConnectionSettings() = ConnectionSettings(
    alias = serialNumber,
    ssid = id,
    password = name,
    connectionType = when (role) {
        DeviceRole.combi -> ConnectionType.Combi
        DeviceRole.harvester -> ConnectionType.Harvester
        DeviceRole.forwarder -> ConnectionType.Forwarder
    },
)

/** The fetched parts; null until fetched. */
private data class AdminData(
    val orgs: List<Org>? = null,
    val currentOrgNum: String? = null,
    val members: List<MemberDto>? = null,
    val boxes: List<DeviceDto>? = null,
    val teams: List<TeamDto>? = null,
    val logins: List<SkogDataCredential>? = null,
) {
    fun toOverview(): AdminOverview {
        val current = orgs?.firstOrNull { it.orgNum == currentOrgNum }
        val users = members.orEmpty()
        return AdminOverview(
            organization = current?.let { org ->
                // The contact is the member the organisation's e-mail belongs to, else the e-mail alone.
                val contact = org.email.takeIf { it.isNotBlank() }?.let { email ->
                    val member = users.firstOrNull { it.email.equals(email, ignoreCase = true) }
                    AdminContact(email, member?.firstName.orEmpty(), member?.lastName.orEmpty())
                }
                val address = listOf(org.address, listOf(org.postalCode, org.postalCity).filter { it.isNotBlank() }.joinToString(" "))
                    .filter { it.isNotBlank() }
                    .joinToString(", ")
                    .takeIf { it.isNotBlank() }
                AdminOrganization(org.orgNum, org.name, contact, address)
            },
            organizations = AdminOrganizations(orgs.orEmpty().map { AdminOrganizationItem(it.orgNum, it.name) }, current?.name),
            logins = logins?.map { AdminLogin(it.id, it.email, it.orgNum) },
            // A box's DTO carries its network name as id, its alias as serialNumber and its password as name.
            devices = boxes?.map { AdminDevice(it.boxId, it.serialNumber, it.id) },
            teams = teams.orEmpty().map { AdminTeam(it.id, it.name, it.feltBoksIds.isNotEmpty() || it.devices.isNotEmpty()) },
            users = users.map { AdminUser(it.id, it.firstName, it.lastName, it.mobileNumber, it.teamIds) },
        )
    }
}
