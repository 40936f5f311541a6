/*
 * Concrete subclass of BaseEditTeamMemberViewModel with no members of its own. It passes its
 * component, coroutine scope and id unchanged to the base constructor.
 */
package no.callelor.feltlogger.features.adminsetting.edit.teammember

import kotlinx.coroutines.CoroutineScope

import no.callelor.feature.admin.settings.edit.teammember.BaseEditTeamMemberViewModel
import no.callelor.feature.admin.settings.edit.teammember.EditTeamMemberComponent

internal class EditTeamMemberViewModelImpl(
    component: EditTeamMemberComponent,
    scope: CoroutineScope,
    idToEdit: Long?,
) : BaseEditTeamMemberViewModel(component, scope, idToEdit) {

}
