package no.callelor.feature.admin.settings.edit.teammember.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import appresources.AppStrings
import appresources.usersTitle
import no.callelor.common.model.session.AuthSession
import no.callelor.feature.admin.edit.AdminEditForm
import no.callelor.feature.admin.settings.edit.teammember.BaseEditTeamMemberViewModel
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold
import org.jetbrains.compose.resources.stringResource
import org.kodein.di.compose.rememberInstance

/** The team member form of [viewModel], under a top bar whose back arrow leaves it, as a save does. */
@Composable
fun EditTeamMemberScreen(viewModel: BaseEditTeamMemberViewModel) {
    val session by rememberInstance<AuthSession>()
    val state by viewModel.state.collectAsState()
    LaunchedEffect(state.saved) { if (state.saved) session.back() }
    ScreenScaffold(title = stringResource(AppStrings.usersTitle), onBack = { session.back() }) {
        AdminEditForm(viewModel, onDeleted = { session.back() })
    }
}
