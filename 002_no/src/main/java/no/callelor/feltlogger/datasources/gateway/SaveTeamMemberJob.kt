/*
 * Saves one team member: it verifies the admin session, builds a MemberDto from the constructor
 * values, logs it and sends it as the SavePBTeamMember command.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.CommandResponse
import no.callelor.common.Logger
import no.callelor.common.MemberDto

internal class SaveTeamMemberJob(private val admin: GoAdminSettingImpl, private val userId: Long?, private val mobileNumber: String, private val email: String, private val firstName: String, private val lastName: String, private val orgNum: String, private val pickedTeamIds: List<Long>) {

    suspend fun run() {
        admin.verifySession()
        // A null userId is sent as 0.
        val member = MemberDto(userId ?: 0, mobileNumber = mobileNumber, email = email, firstName = firstName, lastName = lastName, orgNum = orgNum, teamIds = pickedTeamIds)
        Logger.log(admin.logTag, "Save team member "+member)
        // The CommandResponse returned here is discarded.
        admin.initConfig.storage.callRemote("SavePBTeamMember", member, MemberDto.Companion, CommandResponse.Companion)

    }
}
