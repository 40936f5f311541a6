/*
 * Fades the click-blocking overlay in and out as shown changes. When slow is true, the fades take
 * 1000 ms in and 1500 ms out; otherwise they take 100 ms and 50 ms.
 */
package no.callelor.feltlogger.features.map.forms

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable

@Composable
fun renderLoadingIndicator(shown: Boolean, slow: Boolean) {
    AnimatedVisibility(
        visible = shown,
        enter = fadeIn(animationSpec = tween(if (slow) 1000 else 100)),
        exit = fadeOut(animationSpec = tween(if (slow) 1500 else 50)),
        content = ActionSingletons.actionLambda
    )
}
