/*
 * Holds current and maximum delta for distributing from a file, plus enabled flag and action.
 */
package no.callelor.feltlogger.domain.pickup

import no.callelor.feltlogger.pickup.DistributeFromFileAction

data class DistributeFromFile(
    val currentDelta: Double,
    val maxDelta: Double,
    val enabled: Boolean,
    val intent: DistributeFromFileAction,
)
