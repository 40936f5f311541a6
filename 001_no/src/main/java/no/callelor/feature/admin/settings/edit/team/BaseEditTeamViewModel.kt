package no.callelor.feature.admin.settings.edit.team

import kotlinx.coroutines.CoroutineScope
import no.callelor.common.TeamDto
import no.callelor.common.model.field.FieldType
import no.callelor.common.model.field.FormField
import no.callelor.feature.admin.data.sync.AdminSyncTarget
import no.callelor.feature.admin.data.sync.AdminSyncer
import no.callelor.feature.admin.edit.AdminEditState
import no.callelor.feature.admin.edit.AdminEditStateHolder
import no.callelor.feature.admin.settings.data.FeatureAdSource

/** The machine teams an admin edits: one by its id, and saving one under a name. */
interface EditTeamComponent {
    suspend fun getTeam(id: Long): TeamDto?

    /** Saves the team [id] (null for a new one) as [name], keeping its members and machines. */
    suspend fun saveTeam(id: Long?, name: String)

    suspend fun deleteTeam(id: Long)
}

/**
 * The machine teams of the admin data, saved in the organisation the admin works in; the overview's
 * teams and members (their teams) are fetched again after each change.
 */
class AdminTeamComponent(private val source: FeatureAdSource, private val syncer: AdminSyncer) : EditTeamComponent {
    override suspend fun getTeam(id: Long): TeamDto? = source.getMachineTeams().teams.firstOrNull { it.id == id }

    override suspend fun saveTeam(id: Long?, name: String) {
        val team = id?.let { getTeam(it) }
        val orgNum = team?.orgNum?.takeIf { it.isNotBlank() } ?: source.getCurrentOrgNum()
        val memberIds = team?.let { it.members.map { member -> member.id } }.orEmpty()
        source.saveMachineTeam(orgNum, id, name, memberIds, team?.feltBoksIds.orEmpty())
        syncer.sync(AdminSyncTarget.Team, AdminSyncTarget.Member)
    }

    override suspend fun deleteTeam(id: Long) {
        source.deleteMachineTeam(id)
        syncer.sync(AdminSyncTarget.Team, AdminSyncTarget.Member)
    }
}

/** The edit form of a machine team ([idToEdit], null for a new one): its name, which is required. */
open class BaseEditTeamViewModel(
    private val component: EditTeamComponent,
    scope: CoroutineScope,
    private val idToEdit: Long?,
) : AdminEditStateHolder(scope) {

    init {
        load()
    }

    override suspend fun loadFields(): List<FormField> {
        val team = idToEdit?.let { component.getTeam(it) }
        return listOf(FormField(FieldType.Name, team?.name.orEmpty()))
    }

    override suspend fun save(values: AdminEditState) {
        component.saveTeam(idToEdit, values.value(FieldType.Name).trim())
    }

    override val canDelete: Boolean get() = idToEdit != null

    override suspend fun delete() {
        idToEdit?.let { component.deleteTeam(it) }
    }
}
