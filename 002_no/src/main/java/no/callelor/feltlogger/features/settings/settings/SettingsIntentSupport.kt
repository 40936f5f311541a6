package no.callelor.feltlogger.features.settings.settings

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import no.callelor.common.PbLocation
import no.callelor.feltlogger.datasources.flow.ResetAction
import no.callelor.feltlogger.datasources.flow.SettingsRepository as FlowSettingsRepository
import no.callelor.feltlogger.datasources.gateway.GoDataSource
import no.callelor.feltlogger.datasources.gateway.GoMapClient
import no.callelor.feltlogger.datasources.gateway.SyncSettingsRepository
import no.callelor.feltlogger.datasources.go.init.MachineLocationChannel
import no.callelor.feltlogger.datasources.flow.ThemeMode
import no.callelor.library.analytics.AnalyticsEvent
import no.callelor.library.analytics.AnalyticsTracker

// The calls SettingsIntentHandler makes, under its names, onto the classes that do the work.

internal fun AnalyticsTracker.track(event: AnalyticsEvent) = logEvent(event)

/** The machine's positions as the native library reports them. */
internal fun MachineLocationChannel.locations(): Flow<PbLocation?> = locations

/** The machine's settings page, rebuilt when one of its sources changes. */
internal fun SettingsRepository.observe(): Flow<PlatformSettingsDto> = observeSettings()

/** Deletes the map data kept on the device. */
internal suspend fun GoMapClient.clear() = deleteAllCachedMapData()

/** Sends the sync databases; the answer is the upload's reply. */
internal suspend fun GoDataSource.uploadDatabases(): String = uploadSyncDatabases()

internal suspend fun GoDataSource.crash() = testCrash()

internal fun ResetAction.reset() = perform()

/**
 * The settings are written at each change; this returns once every write asked for before it is
 * on disk.
 */
internal suspend fun FlowSettingsRepository.save() {
    getDataStore().edit { }
}

internal suspend fun FlowSettingsRepository.uploadMapData(): Boolean = uploadTrackLog()

internal suspend fun FlowSettingsRepository.getSmoothingLevel(): Int = resolveSmoothingLevel()

internal suspend fun FlowSettingsRepository.setLevel(level: Int) = setTrackSmoothingLevel(level)

internal suspend fun FlowSettingsRepository.setThemeMode(mode: ThemeMode) = setSettings(mode)

internal suspend fun FlowSettingsRepository.setTrackFilter(enabled: Boolean) = setTrackSmoothing(enabled)

internal suspend fun FlowSettingsRepository.setOnboarding(shown: Boolean) = setOnboardingShown(shown)

internal suspend fun FlowSettingsRepository.setRouteGoThrough(enabled: Boolean) = setRouteGoThroughKotlin(enabled)

private val debugLogging = booleanPreferencesKey("debug_logging")

internal suspend fun FlowSettingsRepository.setDebugLogging(enabled: Boolean) {
    getDataStore().edit { it[debugLogging] = enabled }
}

/**
 * Sets one of the settings the native side keeps ([set] on its sync settings), then has the
 * settings read again (isDeviceUsedByMultipleUsers bumps the settings' reread).
 */
private suspend fun FlowSettingsRepository.setNative(set: suspend SyncSettingsRepository.() -> Unit) {
    getDataSource().set()
    isDeviceUsedByMultipleUsers()
}

internal suspend fun FlowSettingsRepository.setSharePosition(enabled: Boolean) =
    setNative { setShareContractorPositionEnabled(enabled) }

// setNoGoZonesDisabled takes whether the alarm is on and stores its negation.
internal suspend fun FlowSettingsRepository.setNoGoZonesOff(disabled: Boolean) = setNative { setNoGoZonesDisabled(!disabled) }

internal suspend fun FlowSettingsRepository.setNoGoZoneLayerShown(shown: Boolean) = setNative { setShowNoGoZoneMapLayer(shown) }
