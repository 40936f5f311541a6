/*
 * A navigation screen that draws nothing, only an empty full-width box, and takes its key from the
 * string form of the presentation type it was built with.
 */
package no.callelor.feltlogger.app

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import no.callelor.feltlogger.features.destination.ScreenPresentation
import no.callelor.feltlogger.features.navigation.BaseScreen

data class EmptyNavigationScreen(val screenType: ScreenPresentation) : BaseScreen() {

    /**
     * Two screens with equal screenType values get equal keys.
     */
    override val key: String
        get() = screenType.toString()

    @Composable
    override fun Content() {
        Box(Modifier.fillMaxWidth()) {}
    }
}
