package no.callelor.feature.admin.settings.edit.team.ui

import adminresources.AdminStrings
import adminresources.teamsTitle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import no.callelor.common.model.session.AuthSession
import no.callelor.feature.admin.edit.AdminEditForm
import no.callelor.feature.admin.settings.edit.team.BaseEditTeamViewModel
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold
import org.jetbrains.compose.resources.stringResource
import org.kodein.di.compose.rememberInstance

/** The machine team form of [viewModel], under a top bar whose back arrow leaves it, as a save does. */
@Composable
fun EditTeamScreen(viewModel: BaseEditTeamViewModel) {
    val session by rememberInstance<AuthSession>()
    val state by viewModel.state.collectAsState()
    LaunchedEffect(state.saved) { if (state.saved) session.back() }
    ScreenScaffold(title = stringResource(AdminStrings.teamsTitle), onBack = { session.back() }) {
        AdminEditForm(viewModel, onDeleted = { session.back() })
    }
}
