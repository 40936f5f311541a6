/*
 * Adds no members of its own. It passes its component, scope and id unchanged to
 * BaseEditTeamViewModel, which gives EditTeamViewModel a concrete class to create.
 */
package no.callelor.feltlogger.features.adminsetting.edit.team

import kotlinx.coroutines.CoroutineScope

import no.callelor.feature.admin.settings.edit.team.BaseEditTeamViewModel
import no.callelor.feature.admin.settings.edit.team.EditTeamComponent

internal class EditTeamViewModelImpl(
    component: EditTeamComponent,
    scope: CoroutineScope,
    idToEdit: Long?,
) : BaseEditTeamViewModel(component, scope, idToEdit) {

}
