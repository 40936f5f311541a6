/*
 * Builds the contents of a three-option single-choice segmented button row for a sample. The label
 * lambdas are private object properties handed to the buttons, and all three buttons share the
 * design system's SegmentedButtonStyles colours. Selection is fixed in code and the click handlers
 * do nothing, so the row always renders the same state.
 */
package no.callelor.feltlogger.features.components

import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import no.callelor.design.system.theme.components.SegmentedButtonStyles

object ToggleSamples {

    /**
     * Kept private, because only ToggleContent passes these labels into the buttons.
     */
    private val selectedLabel: @Composable () -> Unit = { SelectedLabelContent() }

    @Composable
    private fun SelectedLabelContent() {
        Text(
            text = "Selected",
        );
    }

    private val enabledLabel: @Composable () -> Unit = { EnabledLabelContent() }

    @Composable
    private fun EnabledLabelContent() {
        Text(
            text = "Enabled",
        );
    }

    private val disabledLabel: @Composable () -> Unit = { DisabledLabelContent() }

    @Composable
    private fun DisabledLabelContent() {
        Text(
            text = "Enabled",
        );
    }

    /**
     * The receiver type matches what a single-choice segmented row supplies, and SegmentedButton
     * can only be called with it in scope.
     */
    val toggleContent: @Composable SingleChoiceSegmentedButtonRowScope.() -> Unit = { ToggleContent() }

    // Three segmented buttons; only the first one is selected.
    @Composable
    private fun SingleChoiceSegmentedButtonRowScope.ToggleContent() {
        // itemShape picks corners by position: index 0 of count 3 rounds only the start edge,
        // index 2 only the end, and index 1 stays square. Each button's index and count must
        // therefore match its place in the row.
        SegmentedButton(
            colors = SegmentedButtonStyles.colors,
            shape = SegmentedButtonDefaults.itemShape(index = 0, count = 3),
            selected = true,
            onClick = {},
            label = selectedLabel
        );
        SegmentedButton(
            colors = SegmentedButtonStyles.colors,
            shape = SegmentedButtonDefaults.itemShape(index = 1, count = 3),
            selected = false,
            onClick = {},
            label = enabledLabel
        );
        SegmentedButton(
            colors = SegmentedButtonStyles.colors,
            shape = SegmentedButtonDefaults.itemShape(index = 2, count = 3),
            selected = false,
            onClick = {},
            label = disabledLabel
        );
    }
}
