/*
 * Screen model that holds the team-member editing view model. It builds that view model from the
 * injected component and the id.
 */
package no.callelor.feltlogger.features.adminsetting.edit.teammember

import no.callelor.feature.admin.settings.edit.teammember.BaseEditTeamMemberViewModel
import no.callelor.feature.admin.settings.edit.teammember.EditTeamMemberComponent
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class EditTeamMemberViewModel(
    private val component: EditTeamMemberComponent,
    private val idToEdit: Long?,
) : ScopedScreenModel() {
    /**
     * Runs after ScopedScreenModel's constructor, so the inherited scope is already in place when
     * it is passed to the implementation.
     */
    val viewModel: BaseEditTeamMemberViewModel = EditTeamMemberViewModelImpl(component, scope, idToEdit)
}
