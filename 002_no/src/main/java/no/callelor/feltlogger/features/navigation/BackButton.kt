/*
 * Composes a clickable element with an empty handler, but only while the navigator can pop. With
 * one screen or none on the stack, it emits nothing.
 */
package no.callelor.feltlogger.features.navigation

import androidx.compose.b.e.bM
import androidx.compose.b.e.bx
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.navigator.Navigator
import obfshim.clean.*

@Composable
internal fun BackButton(navigator: Navigator) {
    if (navigator.canPop) {
        // Full-size area that consumes clicks without doing anything
        bM.a(
            bx.c(Modifier).clickable(onClick = { })
        )
    }
}
