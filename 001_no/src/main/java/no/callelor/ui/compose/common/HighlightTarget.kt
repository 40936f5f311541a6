package no.callelor.ui.compose.common

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** How strongly each keyed target is highlighted now, from 1 (just shown) down to 0. */
private val highlightLevels = mutableStateMapOf<String, Float>()

/**
 * Marks the element of modifier as the highlight target under key: while HighlightTargetEffect
 * with the same key highlights it, an outline in the primary colour is drawn around it.
 */
@Composable
fun Modifier.highlightTarget(key: String): Modifier {
    val level = highlightLevels[key] ?: 0f
    if (level <= 0f) return this
    return border(3.dp, MaterialTheme.colorScheme.primary.copy(alpha = level), RoundedCornerShape(16.dp))
}

/** The call as lowered callers make it, with the composer and the change mask passed by hand. */
@Suppress("UNCHECKED_CAST")
@JvmName("highlightTargetLowered")
fun highlightTarget(modifier: Modifier, key: String, composer: Composer, changed: Int): Modifier {
    val content: @Composable () -> Modifier = { modifier.highlightTarget(key) }
    return (content as (Composer, Int) -> Modifier)(composer, changed)
}

/**
 * Highlights the target under key when it comes on screen, so that the user sees where it
 * appeared: its outline fades out over one and a half seconds. The level is dropped when the
 * target leaves the screen.
 */
@Composable
fun HighlightTargetEffect(key: String) {
    LaunchedEffect(key) {
        animate(1f, 0f, animationSpec = tween(1500)) { value, _ -> highlightLevels[key] = value }
    }
    DisposableEffect(key) {
        onDispose { highlightLevels.remove(key) }
    }
}

/** The call as lowered callers make it, with the composer and the change mask passed by hand. */
@Suppress("UNCHECKED_CAST")
@JvmName("HighlightTargetEffectLowered")
fun HighlightTargetEffect(key: String, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { HighlightTargetEffect(key) }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
