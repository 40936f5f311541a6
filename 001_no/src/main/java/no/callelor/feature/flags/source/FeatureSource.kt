package no.callelor.feature.flags.source

import kotlinx.coroutines.flow.Flow
import no.callelor.common.model.location.ElevationUpdate

/**
 * The positions the machine's serial GNSS receiver reports: each fix, failure or wait, newest
 * last. The machine settings screen shows the latest one.
 */
interface FeatureSource {
    fun observeFeatures(): Flow<ElevationUpdate>
}
