/*
 * Navigation entry for editing a team member. Content gets an EditTeamMemberViewModel through
 * rememberScreenModel, with the nullable id wrapped in a LongArgument, and then draws
 * EditTeamMemberScreen.
 */
package no.callelor.feltlogger.features.adminsetting.edit.teammember

import androidx.compose.runtime.Composable

import cafe.adriel.voyager.kodein.rememberScreenModel

import no.callelor.feature.admin.settings.edit.teammember.ui.EditTeamMemberScreen
import no.callelor.feltlogger.features.adminsetting.edit.LongArgument
import no.callelor.feltlogger.features.navigation.BaseScreen

data class EditTeamMemberNavigationScreen(val idToEdit: Long?) : BaseScreen() {
    @Composable
    override fun Content() {
        // The screen model is provided by DI with the id passed as factory argument.
        val screenModel = rememberScreenModel<LongArgument, EditTeamMemberViewModel>(
            arg = LongArgument(idToEdit)
        )

        // Only the inner view model is handed on, so the screen works against
        // BaseEditTeamMemberViewModel rather than the screen model.
        EditTeamMemberScreen(screenModel.viewModel)
    }
}
