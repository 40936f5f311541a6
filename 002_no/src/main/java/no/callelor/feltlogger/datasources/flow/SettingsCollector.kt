/*
 * Builds a stream of SettingsDto snapshots by combining the DataStore preferences flow with the
 * owner's settings flow. A change in either flow produces a fresh snapshot. Each snapshot mixes
 * preference entries, which fall back to cached or default values when absent, with values read
 * directly from the owner's data source.
 */
package no.callelor.feltlogger.datasources.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Emits SettingsDto values built from the stored preferences combined with the theme mode flow.
 * The received Int value only starts a new collection and is not used otherwise.
 */
class SettingsCollector(private val owner: SettingsRepository) {
    suspend operator fun invoke(collector: FlowCollector<SettingsDto>, value: Int) {
        // combine emits nothing until both flows have produced a value. After that, it recomputes
        // on each new value from either flow, pairing it with the latest value from the other.
        val combined = kotlinx.coroutines.flow.combine(
            owner.getDataStore().data,
            owner.getSettingsFlow()
        ) { preferences, mode ->
            // Values are read in this order: smoothing level, data source values, then preference flags.
            val trackSmoothingLevel = owner.resolveSmoothingLevelFrom(preferences)
            // Data-source values are read each time the lambda runs rather than observed, so
            // changes to them show up only when preferences or the settings flow emit.
            val mapAutoSync = owner.getDataSource().getMapAutoSync()
            val lastBackgroundFlush = owner.getDataSource().getLastMapSyncTime()
            val shareContractorPosition = owner.getDataSource().isShareContractorPositionEnabled()
            val locationRateLevel = owner.readLocationRateLevel(preferences)
            // An absent key falls back to the owner's cached value rather than to false.
            val isDeveloperMode = preferences[SettingsRepository.getDeveloperModeState(owner)]
                ?: owner.isDeveloperModeCached
            val deviceUsed = preferences[SettingsRepository.getDeviceUsedState(owner)]
                ?: owner.isDeviceUsedCached
            val isFeltboksAutoConnect = preferences[SettingsRepository.getFeltboksAutoConnectState(owner)]
                ?: owner.isFeltboksAutoConnectDefault
            val routeGoThrough = preferences[SettingsRepository.getRouteGoThroughState(owner)]
                ?: owner.isRouteGoThroughCached
            val disableNoGoZones = owner.getDataSource().isNoGoZonesDisabled()
            val showNoGoZoneMapLayer = owner.getDataSource().isShowNoGoZoneMapLayer()
            // This fallback is a method call, so it runs only when the key is missing.
            val alertNoGoZones = preferences[SettingsRepository.getAlertNoGoZonesState(owner)]
                ?: owner.isAlertNoGoZonesDefault()
            val isAlertSnoozeActive = owner.isAlertSnoozeActive()
            // Smoothing counts as enabled for any level above zero: level 0 gives false, and level
            // 2 gives true.
            SettingsDto(
                autoSyncMap = mapAutoSync,
                isSharePositionWithFriendsEnabled = shareContractorPosition,
                smoothingForTrackingEnabled = trackSmoothingLevel > 0,
                smoothingLevel = trackSmoothingLevel,
                locationRateLevel = locationRateLevel,
                isNoGoZones = disableNoGoZones,
                isShowNoGoZonesLayer = showNoGoZoneMapLayer,
                noGoZonesAlertSound = alertNoGoZones,
                noGoZonesAlertSnooze = isAlertSnoozeActive,
                dateOfLastTrackUpload = lastBackgroundFlush,
                developerMenu = isDeveloperMode,
                deviceUsedByMultipleUsers = deviceUsed,
                autoConnectEnabled = isFeltboksAutoConnect,
                routeGoThroughKotlin = routeGoThrough,
                themeMode = mode
            )
        }
        // emitAll keeps collecting the combined flow, so invoke does not return while that flow
        // stays active.
        collector.emitAll(combined)
    }
}
