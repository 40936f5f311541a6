/*
 * Exposes the login-data edit form as a navigation screen: the optional id to edit is wrapped in a
 * LongArgument, used to get an EditViewModel, which drives the shared edit UI.
 */
package no.callelor.feltlogger.features.adminsetting.edit.login

import androidx.compose.runtime.Composable

import cafe.adriel.voyager.kodein.rememberScreenModel

import no.callelor.feltlogger.features.adminsetting.edit.LongArgument
import no.callelor.feltlogger.features.adminsetting.edit.ui.screen.EditScreen as EditSkogDataLoginScreen
import no.callelor.feltlogger.features.navigation.BaseScreen

data class EditSkogDataLoginNavigationScreen(private val idToEdit: Long?) : BaseScreen() {

    @Composable
    override fun Content() {
        val argument = LongArgument(idToEdit)
        // Voyager's Kodein integration retrieves the screen model for this argument and keeps it
        // across recompositions of this screen.
        val viewModel: EditViewModel = rememberScreenModel(arg = argument)
        EditSkogDataLoginScreen(viewModel)
    }

}
