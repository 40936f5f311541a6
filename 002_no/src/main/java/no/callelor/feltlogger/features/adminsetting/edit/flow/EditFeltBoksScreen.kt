package no.callelor.feltlogger.features.adminsetting.edit.flow

import androidx.compose.runtime.Composable

import cafe.adriel.voyager.kodein.rememberScreenModel

import no.callelor.feltlogger.features.adminsetting.edit.LongArgument
import no.callelor.feltlogger.features.adminsetting.edit.presentation.screen.EditScreen
import no.callelor.feltlogger.features.navigation.BaseScreen

/**
 * Navigation entry for editing a FeltBoks; a null idToEdit opens the form for a new box. The id
 * reaches the view model through the screen model factory's argument.
 */
data class EditFeltBoksScreen(private val idToEdit: Long?) : BaseScreen() {
    @Composable
    override fun Content() {
        val viewModel: EditViewModel = rememberScreenModel(arg = LongArgument(idToEdit))
        EditScreen(viewModel)
    }
}
