/*
 * Holds a full-screen overlay composable that the loading indicator shows and hides. Keeping the
 * lambda in an object means one instance is passed to AnimatedVisibility each time, not a new
 * lambda per recomposition.
 */
package no.callelor.feltlogger.features.map.forms

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import unnamed.overlayColor

object ActionSingletons {
    /**
     * An empty onClick with indication = null means taps land on the overlay with no ripple, so
     * nothing beneath it gets the input. The remembered interaction source stays the same across
     * recompositions.
     */
    val actionLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        // Full-screen overlay that swallows clicks while visible
        Box(
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.overlayColor())
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}
                )
        )
    }
}
