package no.callelor.feltlogger.features.adminsetting.edit.team

import androidx.compose.runtime.Composable

import cafe.adriel.voyager.kodein.rememberScreenModel

import no.callelor.feature.admin.settings.edit.team.ui.EditTeamScreen
import no.callelor.feltlogger.features.adminsetting.edit.LongArgument
import no.callelor.feltlogger.features.navigation.BaseScreen

/**
 * Navigation entry for editing a team; idToEdit is passed through unchanged and may be null, which
 * the shared view model receives as is.
 */
data class EditTeamNavigationScreen(val idToEdit: Long?) : BaseScreen() {
    @Composable
    override fun Content() {
        // The screen model is provided by DI with the id passed as factory argument.
        val screenModel = rememberScreenModel<LongArgument, EditTeamViewModel>(
            arg = LongArgument(idToEdit)
        )

        EditTeamScreen(screenModel.viewModel)
    }
}
