/*
 * Shows a snooze menu as a card over a tinted full-width backdrop, drawn from the state of a
 * SnoozeViewModel. The composable reads the view model's state and leaves non-data states to
 * ResultContent. Once a menu is loaded, it lists the menu's title and then one tappable row per
 * option. Every tap, whether on the backdrop or on an option, is sent back to the view model
 * through handleIntent.
 */
@file:JvmName("LayerPanel")

package no.callelor.feltlogger.features.map.layers

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.callelor.ui.compose.common.components.result.ResultContent
import no.callelor.ui.compose.common.state.collectState as collectAsLifecycleState
import no.callelor.ui.compose.common.dimens.Dimens as Dimensions
import no.callelor.feltlogger.features.map.nogozonessnoozealert.SnoozeViewModel
import no.callelor.feltlogger.features.map.nogozonessnoozealert.model.Finish as SnoozeFinish
import unnamed.overlayColor

@Composable
fun Content(
    viewModel: SnoozeViewModel,
) {
    // Reading value here makes this composable redraw each time the collected state changes.
    val result = viewModel.state.collectAsLifecycleState().value
    // The backdrop fills the width but only wraps its content's height, so its tap area ends below
    // the card.
    Box(
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.overlayColor())
            // Tapping the backdrop dismisses the panel.
            .clickable { viewModel.handleIntent(SnoozeFinish) }
    ) {
        // The two top paddings add up, so the card's content starts 68dp (32 + 36) from the top
        // with 32dp kept below it. The width is capped at 640dp and centred.
        Surface(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(vertical = 32.dp)
                .wrapContentHeight()
                .widthIn(max = 640.dp)
                .padding(top = 36.dp),
            shadowElevation = Dimensions.panelElevation,
            contentColor = MaterialTheme.colorScheme.background,
            tonalElevation = 0.dp,
            shape = RoundedCornerShape(Dimensions.panelCornerRadius),
        ) {
            // The lambda runs only for a result with data (loaded or updating), so dataOrNull is set
            // there; loading and error states are drawn by ResultContent instead.
            ResultContent(result, Modifier) {
                // The null check returns without drawing rather than throwing if the data is
                // missing.
                val menu = result.dataOrNull ?: return@ResultContent
                Column(Modifier.padding(16.dp)) {
                    Text(
                        text = menu.title,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.headlineSmall
                    )

                    // Rows follow the order of the options list, and an empty list leaves only the
                    // title. The padding comes before clickable, so only the text area reacts to
                    // taps.
                    menu.options.forEach { option ->
                        Box(
                            Modifier
                                .padding(vertical = 16.dp)
                                .clickable { viewModel.handleIntent(option.intent) }
                        ) {
                            Text(
                                text = option.title,
                                color = MaterialTheme.colorScheme.onSurface,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                    }
                }
            }
        }
    }
}
