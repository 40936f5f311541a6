/*
 * Wraps the team-editing view model in a screen model. It builds it from the injected component,
 * the id to edit and the coroutine scope inherited from ScopedScreenModel.
 */
package no.callelor.feltlogger.features.adminsetting.edit.team

import no.callelor.feature.admin.settings.edit.team.BaseEditTeamViewModel
import no.callelor.feature.admin.settings.edit.team.EditTeamComponent
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class EditTeamViewModel(
    private val component: EditTeamComponent,
    private val idToEdit: Long?,
) : ScopedScreenModel() {
    val viewModel: BaseEditTeamViewModel = EditTeamViewModelImpl(component, scope, idToEdit)
}
