package no.callelor.ui.compose.common.theme

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBarColors
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import no.callelor.ui.theme.ThemeStyles

/** Looks of the app's search bar and its text field, from the theme's styles. */
object FeltTextFieldColors {

    /** Frames the bar with the theme's hairline border, as the app's other framed surfaces. */
    @Composable
    fun searchBarModifier(modifier: Modifier): Modifier =
        with(ThemeStyles) { modifier.withBorder(currentComposer, 0) }

    /** The bar on the theme's background colour. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun searchBarColors(): SearchBarColors =
        SearchBarDefaults.colors(containerColor = MaterialTheme.colorScheme.background)

    /** The theme's text field colours. */
    @Composable
    fun textFieldColors(): TextFieldColors = ThemeStyles.textFieldColors()
}
