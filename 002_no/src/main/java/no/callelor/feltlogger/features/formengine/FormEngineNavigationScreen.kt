/*
 * Shows the form engine as a navigation screen by getting a FormEngineViewModel built from this
 * screen's args and handing its model to FormEngine.
 */
package no.callelor.feltlogger.features.formengine

import androidx.compose.runtime.Composable

import cafe.adriel.voyager.kodein.rememberScreenModel

import no.callelor.feature.formengine.model.FormEngineTypes
import no.callelor.feature.formengine.ui.FormEngine
import no.callelor.feltlogger.features.navigation.BaseScreen

data class FormEngineNavigationScreen(private val type: String, private val args: FormEngineTypes, private val onBack: (()-> Unit)? = null): BaseScreen() {

    /**
     * The key joins type with the string form of args, so screens with equal type and args share
     * one key.
     */
    override val key: String get() = "$type$args"

    @Composable
    override fun Content() {
        val viewModel: FormEngineViewModel = rememberScreenModel(arg = args)

        FormEngine(
            viewModel = viewModel.model,
            editable = args !is FormEngineTypes.MapFeature,
            onBackClick = onBack
        )
    }
}
