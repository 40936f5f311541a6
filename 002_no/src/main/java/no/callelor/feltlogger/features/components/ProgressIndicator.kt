/*
 * Previews a linear progress bar that fills from 1% to 100% over about ten seconds, shown above a
 * circular spinner. ProgressScreen calls ProgressBody, which keeps the current fraction in
 * remembered state. ProgressBody starts a coroutine that feeds each value from animateProgress
 * into that state.
 */
package no.callelor.feltlogger.features.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
@Preview
fun ProgressScreen() {
    ProgressBody()
}

@Composable
private fun ProgressBody() {
    var currentProgress by remember { mutableStateOf(0f) }
    val scope = androidx.compose.runtime.rememberCoroutineScope()

    Spacer(modifier = Modifier.height(16.dp))

    // The constant key makes the effect start once when the composable enters composition, not
    // again on each recomposition as the progress changes.
    LaunchedEffect(key1 = "progress") {
        scope.launch {
            animateProgress {
                currentProgress = it
            }
        }
    }

    LinearProgressIndicator(
        progress = { currentProgress },
        modifier = Modifier.fillMaxWidth()
    )

    Spacer(modifier = Modifier.height(32.dp))

    // With no progress argument, this spinner is indeterminate and keeps animating.
    CircularProgressIndicator()
}

// Reports progress from 0.01 up to 1.0 in one-percent steps, 100 ms apart.
suspend fun animateProgress(onProgress: (Float) -> Unit) {
    for (i in 1..100) {
        onProgress(i.toFloat() / 100)
        delay(100)
    }
}
