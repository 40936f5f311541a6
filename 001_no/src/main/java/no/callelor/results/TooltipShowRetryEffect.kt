/*
 * Makes the same single call on the tooltip state as TooltipShowEffect.
 */
package no.callelor.results

import androidx.compose.b.Q
import obfshim.*

internal suspend fun TooltipShowRetryEffect(tooltipState: Q) {
    tooltipState.a()
}
