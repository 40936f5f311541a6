package no.callelor.feature.admin.settings.edit.team.ui

import androidx.compose.runtime.Composable
import no.callelor.feature.admin.edit.AdminEditForm
import no.callelor.feature.admin.settings.edit.team.BaseEditTeamViewModel

/** The machine team form of [viewModel]. */
@Composable
fun EditTeamScreen(viewModel: BaseEditTeamViewModel) {
    AdminEditForm(viewModel)
}
