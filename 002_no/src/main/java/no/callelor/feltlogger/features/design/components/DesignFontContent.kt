/*
 * Previews every Material 3 typography style, from displayLarge down to labelSmall, inside a
 * vertically scrolling Column passed as the content of an ActionButton. Styles are read from
 * MaterialTheme.typography, so the preview shows whatever theme surrounds the call. For each
 * style, showFontSample draws three padded Text rows and then an AppIcon.
 */
package no.callelor.feltlogger.features.design.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import no.callelor.common.android.ui.compose.components.ActionButton
import no.callelor.topbar.Panel as AppIcon
import no.callelor.feltlogger.features.design3.DesignViewModel
import obfshim.clean.*

@Composable
fun showDesignFonts(viewModel: DesignViewModel) {
    // The click only forwards to dismissDialog, and this function keeps no state of its own, so
    // the view model decides what closing does.
    ActionButton(
        text = "Design - Fonts",
        onClick = { viewModel.dismissDialog() },
        content = {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState()),
            ) {
                // The order follows the type scale from display to label, and within each group
                // from Large to Small; deleting a call drops that style from the preview.
                showFontSample("Display Large", MaterialTheme.typography.displayLarge)
                showFontSample("Display Medium", MaterialTheme.typography.displayMedium)
                showFontSample("Display Small", MaterialTheme.typography.displaySmall)

                showFontSample("Headline Large", MaterialTheme.typography.headlineLarge)
                showFontSample("Headline Medium", MaterialTheme.typography.headlineMedium)
                showFontSample("Headline Small", MaterialTheme.typography.headlineSmall)

                showFontSample("Title Large", MaterialTheme.typography.titleLarge)
                showFontSample("Title Medium", MaterialTheme.typography.titleMedium)
                showFontSample("Title Small", MaterialTheme.typography.titleSmall)

                showFontSample("Body Large", MaterialTheme.typography.bodyLarge)
                showFontSample("Body Medium", MaterialTheme.typography.bodyMedium)
                showFontSample("Body Small", MaterialTheme.typography.bodySmall)

                showFontSample("Label Large", MaterialTheme.typography.labelLarge)
                showFontSample("Label Medium", MaterialTheme.typography.labelMedium)
                showFontSample("Label Small", MaterialTheme.typography.labelSmall)
            }
        }
    )
}

// Renders the same text in three font weights of the given style
@Composable
private fun showFontSample(text: String, textStyle: TextStyle) {
    // An explicit fontWeight overrides the weight inside textStyle, so the three rows differ only
    // in weight while size and line height come from the style.
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 16.dp),
        fontWeight = FontWeight.e,
        style = textStyle
    )
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 16.dp),
        fontWeight = FontWeight.f,
        style = textStyle
    )
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 16.dp),
        fontWeight = FontWeight.h,
        style = textStyle
    )
    // Its 32.dp vertical padding separates each style's group from the next one.
    AppIcon(
        modifier = Modifier.padding(vertical = 32.dp)
    )
}
