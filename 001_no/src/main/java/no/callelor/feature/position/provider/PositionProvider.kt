package no.callelor.feature.position.provider

import kotlinx.coroutines.flow.Flow
import no.callelor.common.model.location.ElevationUpdate

/**
 * The machine's position as the receiver reports it: each fix, failure or wait, newest last.
 * Tracking records the fixes and stops when the position permission is lost.
 */
interface PositionProvider {
    fun positions(): Flow<ElevationUpdate>
}
