/*
 * Screen model that builds an EditOrgStateHolder from the repository, its inherited coroutine
 * scope and the optional org id.
 */
package no.callelor.feltlogger.features.adminsetting.edit.screen

import no.callelor.feature.admin.org.edit.presentation.EditOrgStateHolder
import no.callelor.feature.admin.org.edit.presentation.OrgRepository
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class EditOrgViewModel(
    private val repository: OrgRepository,
    private val orgId: String?
) : ScopedScreenModel() {

    /**
     * Built once at construction, so the holder's work runs in this model's scope.
     */
    val viewModel: EditOrgStateHolder = EditOrgViewModelImpl(
        repository,
        scope,
        orgId
    )
}
