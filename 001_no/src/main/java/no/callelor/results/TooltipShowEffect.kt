/*
 * Suspending wrapper that makes one call on the given tooltip state.
 */
package no.callelor.results

import androidx.compose.b.Q
import obfshim.*

internal suspend fun TooltipShowEffect(tooltipState: Q) {
    tooltipState.a()
}
