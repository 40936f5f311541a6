package no.callelor.feature.machine.source

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import no.callelor.common.model.location.ElevationUpdate
import no.callelor.feltlogger.app.MainViewModel

/**
 * The positions the machine's GNSS receiver reports, as the main view model tracks them (each fix,
 * failure or wait, the latest first to a new collector); nothing before the first report.
 */
class MachineFeatureSource(private val mainViewModel: MainViewModel) {
    fun observeFeatures(): Flow<ElevationUpdate> = mainViewModel.statusTracker.latest.filterNotNull()
}
