package no.callelor.feature.position.provider

import kotlinx.coroutines.flow.Flow
import no.callelor.common.model.location.ElevationUpdate

/**
 * Where the positions of the machine come from: each update of its receiver, a fix, a failure
 * with its reason, or waiting for the first fix.
 */
fun interface PositionProvider {
    fun positions(): Flow<ElevationUpdate>
}
