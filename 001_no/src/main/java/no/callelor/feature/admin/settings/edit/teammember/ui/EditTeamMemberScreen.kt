package no.callelor.feature.admin.settings.edit.teammember.ui

import androidx.compose.runtime.Composable
import no.callelor.feature.admin.edit.AdminEditForm
import no.callelor.feature.admin.settings.edit.teammember.BaseEditTeamMemberViewModel

/** The team member form of [viewModel]. */
@Composable
fun EditTeamMemberScreen(viewModel: BaseEditTeamMemberViewModel) {
    AdminEditForm(viewModel)
}
