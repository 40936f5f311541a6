/*
 * Implements the admin settings source by running each operation through
 * RemoteCallHelper.callRemote under a label, with the work done by a call function named after
 * that operation. Most save and delete methods only forward their arguments. saveSkogDataLogin
 * instead builds its request in place: it first requires a session through verifySession, then
 * sends a SkogDataCredential through the initializer's storage with paired request and response
 * adapters. The three constructor values are the shared state: the initializer reaches storage,
 * the feature data source reports whether there is a session, and the repository supplies message
 * text.
 */
package no.callelor.feltlogger.datasources.gateway

import app.resources.DefaultHolder
import resources.notConnectedToInternet
import no.callelor.common.BoxListResponse
import no.callelor.common.CommandResponse
import no.callelor.common.Logger
import no.callelor.common.MachineTeamListResponse
import no.callelor.common.Org
import no.callelor.common.OrgListResponse
import no.callelor.common.SkogDataCredential
import no.callelor.common.SkogDataCredentialListResponse
import no.callelor.common.TeamMemberListResponse
import no.callelor.common.model.source.DataSource
import no.callelor.feature.admin.settings.data.FeatureAdSource
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.library.feature.common.datasource.FeatureDataSource
import no.callelor.service.ApiException
import no.callelor.service.RemoteCallHelper

class GoAdminSettingImpl(
	private val initializer: GoInitializer,
	private val datasource: FeatureDataSource,
	internal val repository: DataSource
) : FeatureAdSource {
	/**
	 * Tag given to Logger.debug for this source's messages.
	 */
	internal val logTag = "FeltLoggGoAdminSettingImpl"

	/** The initializer under the name the calls of this source use. */
	internal val initConfig: GoInitializer get() = initializer
	/**
	 * Another name for the same constructor initializer; neither property holds a separate
	 * instance or any state of its own.
	 */
	internal val client: GoInitializer get() = initializer

	override suspend fun setOrgNum(orgNum: String) {
		RemoteCallHelper.callRemote("SetOrgNum") { setOrgNumCall(orgNum) }
	}

	override suspend fun getCurrentOrgNum(): String =
		RemoteCallHelper.callRemote("getCurrentOrgNum") { getCurrentOrgNumCall() }

	override suspend fun getAllOrganization(): OrgListResponse =
		RemoteCallHelper.callRemote("getAllOrganization") { getAllOrganizationCall() }

	override suspend fun getOrganization(): Org =
		RemoteCallHelper.callRemote("getOrganization") { getOrganizationCall() }

	override suspend fun getSkogDataCredentials(): SkogDataCredentialListResponse =
		RemoteCallHelper.callRemote("getSkogDataCredentials") { getSkogDataCredentialsCall() }

	override suspend fun getBoxes(): BoxListResponse =
		RemoteCallHelper.callRemote("getBoxes") { getBoxesCall() }

	override suspend fun getMachineTeams(): MachineTeamListResponse =
		RemoteCallHelper.callRemote("getMachineTeams") { getMachineTeamsCall() }

	override suspend fun getTeamMembers(): TeamMemberListResponse =
		RemoteCallHelper.callRemote("getTeamMembers") { getTeamMembersCall() }

	override suspend fun saveOrganization(
		orgNum: String,
		orgName: String,
		orgEmail: String,
		orgPhone: String,
		orgAddress: String,
		orgCity: String
	) {
		RemoteCallHelper.callRemote("saveOrganization") {
			saveOrganizationCall(orgNum,orgEmail,orgPhone,orgAddress,orgCity,orgName)
		}
	}

	override suspend fun saveSkogDataLogin(
		id: Long?,
		entrepOrgNum: String,
		orgNum: String,
		email: String,
		password: String
	) {
		// This label is the same string as the methodName sent to storage below. verifySession
		// runs inside the block, so the ApiException for a missing session is raised within the
		// callRemote call.
		RemoteCallHelper.callRemote("SavePBSdLogin") {
			verifySession()
			// A null id is sent as 0: id = null gives a credential with id 0L, while id = 7 keeps
			// 7.
			val membership = SkogDataCredential(
				id = id ?: 0L,
				entrepOrgNum = entrepOrgNum,
				orgNum = orgNum,
				email = email,
				pwd = password
			)

			// Only orgNum goes into the log line; the email and password are not written there.
			Logger.debug(logTag,
				"Save Skogdata credential for org $orgNum")
			// The CommandResponse is the block's last expression and becomes callRemote's result,
			// but saveSkogDataLogin returns Unit, so the response is dropped here.
			initializer.getStorage().callRemote(
				methodName = "SavePBSdLogin",
				request = membership,
				adapter = SkogDataCredential.ADAPTER,
				responseAdapter = CommandResponse.ADAPTER
			)
		}
	}

	override suspend fun deleteSkogDataLogin(id: Long) {
		RemoteCallHelper.callRemote("deleteSkogDataLogin") { deleteSkogDataLoginCall(id) }
	}

	override suspend fun saveAndValidateFeltBoks(
		boxId: String,
		boxName: String,
		orgNum: String,
		apiKey: String,
		validate: Boolean,
		force: Boolean,
		strict: Boolean
	) {
		RemoteCallHelper.callRemote("saveAndValidateFeltBoks") {
			// Arguments are passed in the call function's order, which differs from this method's
			// parameter order, so a change to either signature must keep the two in step.
			saveAndValidateFeltBoksCall(validate, force, strict, boxName, apiKey, orgNum, boxId)
		}
	}

	override suspend fun deleteFeltBoks(id: Long) {
		RemoteCallHelper.callRemote("deleteFeltBoks") {
			deleteFeltBoksCall(id)
		}
	}

	override suspend fun saveMachineTeam(
		orgNum: String, id: Long?, name: String, memberIds: List<Long>, machineIds: List<Long>
	) {
		RemoteCallHelper.callRemote("saveMachineTeam") { saveMachineTeamCall(id, name, orgNum, memberIds, machineIds) }
	}

	override suspend fun deleteMachineTeam(id: Long) {
		RemoteCallHelper.callRemote("deleteMachineTeam") {
			deleteMachineTeamCall(id)
		}
	}

	override suspend fun saveTeamMember(
		orgNum: String, id: Long?, name: String, email: String,
		phone: String, role: String, machineIds: List<Long>
	) {
		RemoteCallHelper.callRemote("saveTeamMember") { saveTeamMemberCall(id, name, role, email, phone, orgNum, machineIds) }
	}

	override suspend fun deleteTeamMember(id: Long) {
		RemoteCallHelper.callRemote("deleteTeamMember") {
			deleteTeamMemberCall(id)
		}
	}

	// Throws with the localized "not connected" text when there is no session.
	suspend fun verifySession() {
		// The exception message is whatever the repository returns for
		// DefaultHolder.notConnectedToInternet; nothing is thrown when hasSession is true.
		if (!datasource.hasSession()) {
			throw ApiException(repository.query(DefaultHolder.notConnectedToInternet))
		}
	}
}
