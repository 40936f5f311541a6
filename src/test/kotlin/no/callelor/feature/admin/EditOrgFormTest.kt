/*
 * Drives the organisation edit form's view model through AdminOrgRepository over a fake admin
 * source. It covers a new organisation that is first refused and then saved, an existing one that
 * opens with its number locked, and one whose load fails. Dispatchers.Unconfined runs the view
 * model's coroutines on the calling thread, and the fake returns without suspending, so each state
 * can be read right after the call that changed it.
 */
package no.callelor.feature.admin

import java.io.IOException
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import no.callelor.common.BoxListResponse
import no.callelor.common.MachineTeamListResponse
import no.callelor.common.Org
import no.callelor.common.OrgListResponse
import no.callelor.common.SkogDataCredentialListResponse
import no.callelor.common.TeamMemberListResponse
import no.callelor.common.model.field.FieldType
import no.callelor.feature.admin.org.edit.presentation.AdminOrgRepository
import no.callelor.feature.admin.org.edit.presentation.OrgRepository
import no.callelor.feature.admin.settings.data.FeatureAdSource
import no.callelor.feltlogger.features.adminsetting.edit.screen.EditOrgViewModelImpl

class EditOrgFormTest {

    /** The admin data of one organisation; only the organisation calls are answered. */
    private class Admin(val org: Org) : FeatureAdSource {
        /**
         * Each save records its arguments as number, name, e-mail, address and city; orgPhone is
         * not recorded, so the expected lists below hold five entries.
         */
        val savedOrgs = mutableListOf<List<String>>()
        override suspend fun getAllOrganization() = OrgListResponse(listOf(org))
        override suspend fun getOrganization() = org
        override suspend fun saveOrganization(orgNum: String, orgName: String, orgEmail: String, orgPhone: String, orgAddress: String, orgCity: String) {
            savedOrgs += listOf(orgNum, orgName, orgEmail, orgAddress, orgCity)
        }
        /**
         * The form has no reason to make this call or the ones below, so each one throws
         * AssertionError if it is reached.
         */
        override suspend fun setOrgNum(orgNum: String) = throw AssertionError()
        override suspend fun getCurrentOrgNum() = org.orgNum
        override suspend fun getSkogDataCredentials(): SkogDataCredentialListResponse = throw AssertionError()
        override suspend fun getBoxes(): BoxListResponse = throw AssertionError()
        override suspend fun getMachineTeams(): MachineTeamListResponse = throw AssertionError()
        override suspend fun getTeamMembers(): TeamMemberListResponse = throw AssertionError()
        override suspend fun saveSkogDataLogin(id: Long?, entrepOrgNum: String, orgNum: String, email: String, password: String) = throw AssertionError()
        override suspend fun deleteSkogDataLogin(id: Long) = throw AssertionError()
        override suspend fun saveAndValidateFeltBoks(boxId: String, boxName: String, orgNum: String, apiKey: String, validate: Boolean, force: Boolean, strict: Boolean) = throw AssertionError()
        override suspend fun deleteFeltBoks(id: Long) = throw AssertionError()
        override suspend fun saveMachineTeam(orgNum: String, id: Long?, name: String, memberIds: List<Long>, machineIds: List<Long>) = throw AssertionError()
        override suspend fun deleteMachineTeam(id: Long) = throw AssertionError()
        override suspend fun saveTeamMember(orgNum: String, id: Long?, name: String, email: String, phone: String, role: String, machineIds: List<Long>) = throw AssertionError()
        override suspend fun deleteTeamMember(id: Long) = throw AssertionError()
    }

    @Test
    fun aNewOrganisationNeedsANineDigitNumberAndANameBeforeItIsSaved() {
        val admin = Admin(Org(orgNum = "987654321", name = "Skog AS"))
        // A null third argument opens the form for a new organisation; the second test passes a
        // number instead, to open that organisation.
        val form = EditOrgViewModelImpl(AdminOrgRepository(admin), CoroutineScope(Dispatchers.Unconfined), null)

        // Eight digits, one fewer than the nine the number needs.
        form.onValueChange(FieldType.OrgNo, "12345678")
        form.onValueChange(FieldType.Email, "post@skog.no")
        form.onValueChange(FieldType.Address, "Vegen 1")
        form.onValueChange(FieldType.PostalCode, "2450")
        form.onValueChange(FieldType.PostalCity, "Rena")
        // This save has a short number and no name, so nothing reaches the source and both fields
        // are marked invalid.
        form.onSave()

        assertTrue(admin.savedOrgs.isEmpty())
        // Exactly these two fields are invalid, so the e-mail, address and postal fields pass as
        // given.
        assertEquals(setOf(FieldType.OrgNo, FieldType.Name), form.state.value.invalid)

        form.onValueChange(FieldType.OrgNo, "123456789")
        form.onValueChange(FieldType.Name, "Hogst AS")
        form.onSave()

        // The postal code and city reach the source joined by a space in the city argument: 2450
        // and Rena become 2450 Rena.
        assertEquals(listOf(listOf("123456789", "Hogst AS", "post@skog.no", "Vegen 1", "2450 Rena")), admin.savedOrgs)
        assertTrue(form.state.value.saved)
    }

    @Test
    fun anExistingOrganisationOpensWithItsValuesAndKeepsItsNumber() {
        val admin = Admin(Org(orgNum = "987654321", name = "Skog AS", email = "a@b.no", address = "Tunet", postalCode = "2450", postalCity = "Rena"))
        val form = EditOrgViewModelImpl(AdminOrgRepository(admin), CoroutineScope(Dispatchers.Unconfined), "987654321")

        // The number field of an opened organisation holds its stored number and is disabled, so
        // it cannot be edited.
        val number = form.state.value.fields.first { it.type == FieldType.OrgNo }
        assertEquals("987654321", number.value)
        assertTrue(number.disabled)
        assertEquals("Skog AS", form.state.value.value(FieldType.Name))
    }

    @Test
    fun anOrganisationThatCouldNotBeLoadedIsNotSaved() {
        val admin = Admin(Org(orgNum = "987654321", name = "Skog AS"))
        // Every call is delegated to the real repository except getOrganization, which throws
        // IOException to stand for a lost connection.
        val offline = object : OrgRepository by AdminOrgRepository(admin) {
            override suspend fun getOrganization(orgNum: String?): Org? = throw IOException("no connection")
        }
        val form = EditOrgViewModelImpl(offline, CoroutineScope(Dispatchers.Unconfined), "987654321")

        // Saving after a failed load must not write anything to the source, even though the form
        // was opened for an existing number.
        form.onSave()

        assertTrue(admin.savedOrgs.isEmpty())
    }
}
