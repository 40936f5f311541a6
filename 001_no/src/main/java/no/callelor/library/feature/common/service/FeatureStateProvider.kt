package no.callelor.library.feature.common.service

import kotlinx.coroutines.flow.Flow

/**
 * Whether the machine has a GNSS receiver set, so features that need a position can be offered.
 */
interface FeatureStateProvider {
    fun state(): Flow<Boolean>
}
