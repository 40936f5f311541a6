/*
 * Renders an icon button that sends the Finish intent when tapped. It draws the shared upload icon
 * from IconSingletons.
 */
package no.callelor.feltlogger.features.map.forms

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

import no.callelor.feltlogger.features.map.ui.Finish
import no.callelor.feltlogger.features.map.ui.MapIntent

@Composable
fun renderDismissButton(sendIntent: (MapIntent) -> Unit) {
    IconButton(
        onClick = { sendIntent.invoke(Finish) },
        content = IconSingletons.iconLambda
    )
}
