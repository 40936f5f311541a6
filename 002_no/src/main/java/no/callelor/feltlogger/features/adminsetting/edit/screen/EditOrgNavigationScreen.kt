/*
 * Screen that gets an EditOrgViewModel for an optional id and renders the shared EditOrgScreen
 * through that model's state holder.
 */
package no.callelor.feltlogger.features.adminsetting.edit.screen

import androidx.compose.runtime.Composable

import cafe.adriel.voyager.kodein.rememberScreenModel

import no.callelor.feature.admin.org.edit.presentation.EditOrgScreen
import no.callelor.feature.admin.org.edit.presentation.EditOrgStateHolder
import no.callelor.feltlogger.features.adminsetting.edit.StringArgument
import no.callelor.feltlogger.features.navigation.BaseScreen

data class EditOrgNavigationScreen(
    private val idToEdit: String?
) : BaseScreen() {

    @Composable
    override fun Content() {

        // The id travels wrapped in a StringArgument, so a null id reaches the screen model
        // unchanged.
        val viewModel: EditOrgViewModel =
            rememberScreenModel(arg = StringArgument(idToEdit))

        // The wrapped state holder is passed here, not the screen model itself.
        EditOrgScreen(viewModel.viewModel, false, null, EditOrgStateHolder.Companion)
    }
}
