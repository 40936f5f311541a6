package no.callelor.library.feature.common.cache

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import no.callelor.library.config.machine.MachineSettings
import no.callelor.library.config.machine.gnss.SerialGnssConnection
import no.callelor.library.feature.common.service.FeatureStateProvider

/**
 * Reads the feature state from the machine's settings: a GNSS receiver is there when a serial
 * receiver is set.
 */
class CommonFeatureCache(private val settings: Flow<MachineSettings>) : FeatureStateProvider {
    override fun state(): Flow<Boolean> =
        settings.map { it.gnssConnection is SerialGnssConnection }.distinctUntilChanged()
}
