package no.callelor.ui.compose.core.widget.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import no.callelor.design.compose.components.alert.model.LauncherUpdateAlert
import no.callelor.ui.core.compose.components.state.AlertBoxKt

/** The [alert]'s title and message on a box coloured by its level. */
@Composable
fun StatusBanner(modifier: Modifier = Modifier, alert: LauncherUpdateAlert) =
    AlertBoxKt.AlertBox(modifier, alert, false, currentComposer, 0, 0)
