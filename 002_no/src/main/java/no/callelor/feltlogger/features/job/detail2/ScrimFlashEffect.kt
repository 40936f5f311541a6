package no.callelor.feltlogger.features.job.detail2

import androidx.compose.d.aR
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import obfshim.*

// Turns the scrim color on after 350 ms and off again 900 ms later.
internal class ScrimFlashEffect(
    private val showScrimColor: aR<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Delays are cancellable, so leaving the composition before 350 ms means the scrim never
     * appears, and between the two steps leaves it on.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(350L)
        showScrimColor.a(true)
        delay(900L)
        showScrimColor.a(false)
    }
}
