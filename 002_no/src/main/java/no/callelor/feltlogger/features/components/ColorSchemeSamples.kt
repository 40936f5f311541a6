/*
 * Provides composable slots that show colour pairs and icon content for a theme sample. The pair
 * lambdas call icon-button composables with colours read from MaterialTheme.colorScheme during
 * composition, so they follow whichever theme encloses the caller. The button lambdas draw the
 * undo drawable. As in the other sample objects, each public val wraps one private composable and
 * yields the same lambda instance on every read.
 */
package no.callelor.feltlogger.features.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import org.jetbrains.compose.resources.painterResource
import resources.Res
import resources.undo

object ColorSchemeSamples {

    val primaryColorPair: @Composable RowScope.() -> Unit = { PrimaryColorContent() }

    /**
     * Draws two buttons in order: the first takes surfaceVariant with primary, the second primary
     * with onPrimary.
     */
    @Composable
    private fun RowScope.PrimaryColorContent() {
        FilledIconButton(MaterialTheme.colorScheme.surfaceVariant, MaterialTheme.colorScheme.primary);
        FilledIconButton(MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.onPrimary)
    }

    val secondaryColorPair: @Composable RowScope.() -> Unit = { SecondaryColorContent() }

    @Composable
    private fun RowScope.SecondaryColorContent() {
        // Same two-button layout as the primary row, pairing surfaceVariant with onSurfaceVariant,
        // then secondaryContainer with onSecondaryContainer.
        FilledTonalIconButton(MaterialTheme.colorScheme.surfaceVariant, MaterialTheme.colorScheme.onSurfaceVariant);
        FilledTonalIconButton(MaterialTheme.colorScheme.secondaryContainer, MaterialTheme.colorScheme.onSecondaryContainer)
    }

    val tertiaryColorPair: @Composable RowScope.() -> Unit = { TertiaryColorContent() }

    @Composable
    private fun RowScope.TertiaryColorContent() {
        // Only one button is drawn, and its first colour is Color.Transparent rather than a theme
        // colour.
        OutlinedIconButton(Color.Transparent, MaterialTheme.colorScheme.onSurface)
    }

    val outlineColorPair: @Composable RowScope.() -> Unit = { OutlineColorContent() }

    @Composable
    private fun RowScope.OutlineColorContent() {
        // Each call takes a single colour, onSurface first and then primary.
        StandardIconButton(MaterialTheme.colorScheme.onSurface);
        StandardIconButton(MaterialTheme.colorScheme.primary)
    }

    val primaryButton: @Composable () -> Unit = { PrimaryButtonContent() }

    /**
     * Res.drawable.undo comes from the generated resource accessors, and contentDescription gives
     * screen readers the word Undo.
     */
    @Composable
    private fun PrimaryButtonContent() {
        Icon(
            painter = painterResource(Res.drawable.undo),
            contentDescription = "Undo",
        );
    }

    val secondaryButton: @Composable () -> Unit = { SecondaryButtonContent() }

    @Composable
    private fun SecondaryButtonContent() {
        Icon(
            painter = painterResource(Res.drawable.undo),
            contentDescription = "Undo",
        );
    }

    val tertiaryButton: @Composable () -> Unit = { TertiaryButtonContent() }

    @Composable
    private fun TertiaryButtonContent() {
        Icon(
            painter = painterResource(Res.drawable.undo),
            contentDescription = "Undo",
        );
    }

    val disabledButton: @Composable () -> Unit = { DisabledButtonContent() }

    @Composable
    private fun DisabledButtonContent() {
        Icon(
            painter = painterResource(Res.drawable.undo),
            contentDescription = "Undo",
        );
    }
}
