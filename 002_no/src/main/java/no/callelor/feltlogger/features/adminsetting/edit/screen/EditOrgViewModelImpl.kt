/*
 * Subclass of EditOrgStateHolder that adds no members and passes its repository, coroutine scope
 * and optional org id straight to the parent constructor.
 */
package no.callelor.feltlogger.features.adminsetting.edit.screen

import kotlinx.coroutines.CoroutineScope

import no.callelor.feature.admin.org.edit.presentation.EditOrgStateHolder
import no.callelor.feature.admin.org.edit.presentation.OrgRepository

class EditOrgViewModelImpl(
    repository: OrgRepository,
    scope: CoroutineScope,
    orgId: String?
) : EditOrgStateHolder(
    repository,
    scope,
    orgId
)
