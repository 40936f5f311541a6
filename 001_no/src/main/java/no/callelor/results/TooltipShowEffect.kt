package no.callelor.results

import androidx.compose.b.Q

/**
 * Suspends until tooltipState.a() returns; call from a coroutine.
 */
internal suspend fun TooltipShowEffect(tooltipState: Q) {
    tooltipState.a()
}
