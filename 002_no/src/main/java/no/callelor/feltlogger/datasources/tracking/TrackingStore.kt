package no.callelor.feltlogger.datasources.tracking

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import no.callelor.common.Logger
import no.callelor.feltlogger.datasources.flow.SettingsRepository
import no.callelor.feltlogger.datasources.gateway.GoMapClient

/** The track filter as the settings keep it: how hard a recorded track is smoothed (0-3) and how often a position is taken. */
data class TrackingFilter(val smoothingLevel: Int, val locationRateLevel: Int)

/**
 * The track filter: its levels and whether it is on are kept in the settings; the map library
 * smooths the recorded track with the level while it is on.
 */
class TrackingStore(
    private val settings: SettingsRepository,
    private val mapClient: GoMapClient,
) {
    private val TAG = "TrackingStore"

    fun filters(): Flow<TrackingFilter> =
        settings.observeSettings().map { TrackingFilter(it.smoothingLevel, it.locationRateLevel) }.distinctUntilChanged()

    fun filterEnabled(): Flow<Boolean> = settings.observeSettings().map { it.smoothingForTrackingEnabled }.distinctUntilChanged()

    suspend fun isFilterEnabled(): Boolean = settings.isSmoothingActive()

    /** Turns the map library's filter [filterId] on, at the kept level, or off. */
    suspend fun setFilterEnabled(filterId: String, enabled: Boolean) {
        Logger.info(TAG, "Track filter $filterId: $enabled")
        if (enabled) mapClient.setSmoothingLevel(settings.resolveSmoothingLevel()) else mapClient.smoothingFilterStop()
    }

    /** The running track's filter: the kept level is handed to the map library again while the filter is on. */
    suspend fun refreshSession() = refresh(force = false)

    /** Hands the kept level to the map library again while the filter is on, or always when [force]d. */
    suspend fun refresh(force: Boolean) {
        if (force || isFilterEnabled()) mapClient.setSmoothingLevel(settings.resolveSmoothingLevel())
    }
}
