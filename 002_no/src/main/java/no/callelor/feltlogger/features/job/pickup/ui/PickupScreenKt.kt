/*
 * Draws the pickup-location screen from the view model's state. The collected state selects a
 * loading, error, pending or list body, and the list shows one tappable row per location. Row taps
 * and the back action both pass through onNavigate into viewModel.onAction, so every user action
 * reaches the view model as a PickupIntent.
 */
package no.callelor.feltlogger.features.job.pickup.ui

import androidx.compose.c.a.a.g_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.callelor.common.model.ModelResult.Error as Failed
import no.callelor.common.model.ModelResult.Success as Loaded
import no.callelor.common.model.ModelResult.Loading
import no.callelor.common.model.ModelResult.Empty as Pending
import no.callelor.common.model.ModelResult.Updating
import no.callelor.common.model.data
import no.callelor.feltlogger.features.destination.FinishPage
import no.callelor.feltlogger.features.job.pickup.GoToPickupLocationViewModel
import no.callelor.feltlogger.features.job.pickup.model.PickupIntent
import no.callelor.ui.compose.common.state.collectState
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold
import no.callelor.ui.compose.core.widgets.status.ErrorMessage
import no.callelor.ui.compose.components.feedback.messages.LoadingIndicator
import no.callelor.ui.compose.core.widgets.status.PendingIndicator

@Composable
fun PickupScreen(viewModel: GoToPickupLocationViewModel) {
    // This one value drives both the scaffold title and the body chosen below.
    val state = collectState(viewModel.state).value
    val onNavigate: (PickupIntent) -> Unit = { viewModel.onAction(it) }
    // Null when the state holds no model, and the scaffold title is then null too.
    val pickupName = state.dataOrNull?.title

    ScreenScaffold(
        title = pickupName,
        onBack = { onNavigate(PickupIntent.NavigateTo(FinishPage)) },
    ) {
        Column {
            // Each non-data branch gets the same fixed 100 dp height, so the area under the title
            // keeps one size until data arrives.
            when (state) {
                is Loading -> LoadingIndicator(Modifier.height(100.dp))
                is Failed -> ErrorMessage(Modifier.height(100.dp), state)
                is Pending -> PendingIndicator(Modifier.height(100.dp))
                is Loaded, is Updating -> {
                    val model = state.data
                    // One 56 dp row per location, in the order the loader built them, and an empty
                    // list leaves only the spacer.
                    model.pickLocation.map { item ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(56.dp)
                                .padding(horizontal = 16.dp)
                                .clickable { onNavigate(item.intent) },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // With a null content description, accessibility services treat the
                            // icon as decorative and the row is announced by its text alone.
                            Icon(g_2.a(Icons.Filled), contentDescription = null)
                            Text(item.name, Modifier.padding(start = 8.dp))
                        }
                    }
                    Spacer(Modifier.size(16.dp))
                }
            }
        }
    }
}
