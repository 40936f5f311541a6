package no.callelor.feltlogger.features.map.flow.components.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Covers the map with a progress indicator while [isLoading]; draws nothing otherwise. With
 * [fillBackground] the covered area is painted in the surface colour, so the map beneath is hidden
 * until loading ends.
 */
@Composable
fun LoadingOverlay(isLoading: Boolean, fillBackground: Boolean) {
    if (!isLoading) return
    val modifier = if (fillBackground) {
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface)
    } else {
        Modifier.fillMaxSize()
    }
    Box(modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/**
 * The call as the lowered map overlay makes it, with the composer and the change mask passed by
 * hand.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("LoadingOverlayLowered")
fun LoadingOverlay(isLoading: Boolean, fillBackground: Boolean, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { LoadingOverlay(isLoading, fillBackground) }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
