package no.callelor.feature.admin.settings.edit.teammember

import kotlinx.coroutines.CoroutineScope
import no.callelor.common.MemberDto
import no.callelor.common.model.field.FieldType
import no.callelor.common.model.field.FormField
import no.callelor.feature.admin.data.sync.AdminSyncTarget
import no.callelor.feature.admin.data.sync.AdminSyncer
import no.callelor.feature.admin.edit.AdminEditState
import no.callelor.feature.admin.edit.AdminEditStateHolder
import no.callelor.feature.admin.settings.data.FeatureAdSource

/** The team members an admin edits: one by its id, and saving one. */
interface EditTeamMemberComponent {
    suspend fun getMember(id: Long): MemberDto?

    /** Saves the member [id] (null for a new one), keeping the teams it is on. */
    suspend fun saveMember(id: Long?, firstName: String, lastName: String, email: String, mobile: String)

    suspend fun deleteMember(id: Long)
}

/**
 * The team members of the admin data, saved in the organisation the admin works in. The backend
 * keeps one name, so first and last name are saved together in it. The overview's members are
 * fetched again after each change.
 */
class AdminTeamMemberComponent(private val source: FeatureAdSource, private val syncer: AdminSyncer) : EditTeamMemberComponent {
    override suspend fun getMember(id: Long): MemberDto? = source.getTeamMembers().members.firstOrNull { it.id == id }

    override suspend fun saveMember(id: Long?, firstName: String, lastName: String, email: String, mobile: String) {
        val member = id?.let { getMember(it) }
        val orgNum = member?.orgNum?.takeIf { it.isNotBlank() } ?: source.getCurrentOrgNum()
        val name = listOf(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")
        source.saveTeamMember(orgNum, id, name, email, mobile, "", member?.teamIds.orEmpty())
        syncer.sync(AdminSyncTarget.Member)
    }

    override suspend fun deleteMember(id: Long) {
        source.deleteTeamMember(id)
        syncer.sync(AdminSyncTarget.Member)
    }
}

/**
 * The edit form of a team member ([idToEdit], null for a new one): first and last name and mobile
 * number, which are required, and an optional e-mail address.
 */
open class BaseEditTeamMemberViewModel(
    private val component: EditTeamMemberComponent,
    scope: CoroutineScope,
    private val idToEdit: Long?,
) : AdminEditStateHolder(scope) {

    init {
        load()
    }

    override suspend fun loadFields(): List<FormField> {
        val member = idToEdit?.let { component.getMember(it) }
        return listOf(
            FormField(FieldType.FirstName, member?.firstName.orEmpty()),
            FormField(FieldType.LastName, member?.lastName.orEmpty()),
            FormField(FieldType.Mobile, member?.mobileNumber.orEmpty()),
            FormField(FieldType.Email, member?.email.orEmpty(), required = false),
        )
    }

    override suspend fun save(values: AdminEditState) {
        component.saveMember(
            idToEdit,
            values.value(FieldType.FirstName).trim(),
            values.value(FieldType.LastName).trim(),
            values.value(FieldType.Email).trim(),
            values.value(FieldType.Mobile).trim(),
        )
    }

    override val canDelete: Boolean get() = idToEdit != null

    override suspend fun delete() {
        idToEdit?.let { component.deleteMember(it) }
    }
}
