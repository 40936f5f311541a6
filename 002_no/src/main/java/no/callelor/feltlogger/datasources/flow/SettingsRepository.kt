/*
 * Keeps the app's user settings in a Preferences DataStore and in a sync data source, and hands
 * them out as flows and suspend getters and setters. Each setting has a key field, and many also
 * have a default or a fallback value used while the key is unset. Plain settings are read by
 * mapping dataStore.data. The combined settings, routeFlow and observeSettings, are rebuilt from
 * the data source whenever the shared counter is bumped, and several setters bump it after they
 * write.
 */
package no.callelor.feltlogger.datasources.flow

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import no.callelor.common.GlobalGPSTracking
import no.callelor.common.model.registry.DataSourceRegistry
import no.callelor.feltlogger.datasources.gateway.SyncSettingsRepository

/**
 * Repository for managing user preferences and settings
 */
class SettingsRepository(
    private val dataSource: SyncSettingsRepository,
    private val dataStore: DataStore<Preferences>,
    internal val appInfo: DataSourceRegistry
) {

    /**
     * DataStore keys. Each *Cached var is the value a flow gives while its key is unset, and each
     * *Default val does the same for settings with a fixed default. Nothing in this class assigns
     * the *Cached vars, so they keep these starting values.
     */
    private val routeGoThroughKotlin = booleanPreferencesKey("route_go_through_kotlin_v3")
    private var routeGoThroughKotlinCached: Boolean = false
    private val developerMode = booleanPreferencesKey("developer_mode")
    private var developerModeCached: Boolean = false
    private val onboardingShown = booleanPreferencesKey("onboarding_shown")
    private val deviceUsedByMultipleUsers = booleanPreferencesKey("device_used_by_multiple_users")
    private var deviceUsedByMultipleUsersCached: Boolean = false
    private val selectedClientOrgNum = stringPreferencesKey("selected_client_org_num")
    private val feltboksAutoConnect = booleanPreferencesKey("feltboks_auto_connect")
    /**
     * Used while feltboks_auto_connect is unset, including after clearAllSettings.
     */
    private val feltboksAutoConnectDefault = true
    private val themeMode = stringPreferencesKey("theme_mode")
    private val runAutoMachineSettings = booleanPreferencesKey("run_auto_machine_settings")
    private val mapsGraphicsBlending = booleanPreferencesKey("maps_graphics_blending")
    private val trackSmoothing = booleanPreferencesKey("track_smoothing")
    private val trackSmoothingDefault = true
    private val trackSmoothingLevel = intPreferencesKey("track_smoothing_level")
    /**
     * Level used when no level is stored and the on/off smoothing flag is true, or unset, since
     * trackSmoothingDefault is true.
     */
    private val trackSmoothingLevelDefault = 2
    private val locationRateLevel = intPreferencesKey("location_rate_level")
    private var locationRateLevelCached: Int = 0
    private val alertNoGoZones = booleanPreferencesKey("alert_no_go_zones")
    private val alertNoGoZonesDefault = true
    private val alertNoGoZonesSnooze = longPreferencesKey("alert_no_go_zones_snooze")
    /**
     * Marks "no snooze". resetAlertNoGoZonesSnooze stores it, and isAlertSnoozeActive puts it in
     * place of a missing key, so both read as not snoozed.
     */
    private val alertSnoozeUnset = -1L
    private val keyFiguresTotalTooltipShown = booleanPreferencesKey("key_figures_total_tooltip_shown")
    private var tooltipShownCached: Boolean = false


    /** True while the device's position is being tracked (see [GlobalGPSTracking]). */
    fun trackingFlow(): Flow<Boolean> = GlobalGPSTracking.activeTags.map { it.isNotEmpty() }.distinctUntilChanged()

    /**
     * Sends what is recorded on the device, the track log with it, to the server now; false when the
     * sync could not be started. The settings are read again, so the time of the last sending shows.
     */
    suspend fun uploadTrackLog(): Boolean = dataSource.triggerSync().also { counter.emit(counter.value + 1) }

    fun getSettingsFlow(): Flow<ThemeMode> {
        return settingsFlow
    }

    fun getDeveloperModeFlow(): Flow<Boolean> {
        return developerModeFlow
    }

    /**
     * Has no distinctUntilChanged, so it emits on every DataStore write, even one to another key.
     * The same holds for the other plain mapped flows without it.
     */
    private val settingsFlow: Flow<ThemeMode> = dataStore.data.map { preferences ->
        ThemeMode.fromString(preferences[themeMode])
    }

    private val developerModeFlow: Flow<Boolean> = dataStore.data.map { preferences ->
        preferences[developerMode] ?: developerModeCached
    }

    /**
     * Must stay declared above routeFlow: property initializers run in order, and routeFlow's
     * initializer calls transformLatest on this. Each bump writes value + 1, because a StateFlow
     * drops an emit equal to its current value.
     */
    private val counter = MutableStateFlow<Int>(0)


    suspend fun setRouteGoThroughKotlin(value: Boolean) {
        dataStore.edit { preferences ->
            preferences[routeGoThroughKotlin] = value
        }
    }

    /**
     * Stored as the enum name in lowercase; settingsFlow turns it back with ThemeMode.fromString.
     */
    suspend fun setSettings(value: ThemeMode) {
        dataStore.edit { preferences ->
            preferences[themeMode] = value.name.lowercase()
        }
    }

    /**
     * Gives null, not false, while the key is unset, as after resetSettings or clearAllSettings.
     */
    private val onboardingFlow: Flow<Boolean?> = dataStore.data.map { preferences ->
        preferences[onboardingShown]
    }

    /**
     * The fallback is the cached value, so an unset key reads as false.
     */
    private val multiUserFlow: Flow<Boolean> = dataStore.data.map { preferences ->
        preferences[deviceUsedByMultipleUsers] ?: deviceUsedByMultipleUsersCached
    }

    private val orgNumFlow: Flow<String?> = dataStore.data.map { preferences ->
        preferences[selectedClientOrgNum]
    }


    private val autoConnectFlow: Flow<Boolean> = dataStore.data.map { preferences ->
        preferences[feltboksAutoConnect] ?: feltboksAutoConnectDefault
    }

    /**
     * routeFlow takes only its first value on each rebuild; this flow has no distinctUntilChanged.
     */
    internal val smoothingFlow: Flow<Boolean> = dataStore.data.map { preferences ->
        preferences[trackSmoothing] ?: trackSmoothingDefault
    }

    /**
     * distinctUntilChanged keeps writes to other keys from re-emitting the same value.
     */
    private val noGoZonesAlertFlow: Flow<Boolean> = dataStore.data.map { preferences ->
        preferences[alertNoGoZones] ?: alertNoGoZonesDefault
    }.distinctUntilChanged()

    private val tooltipFlow: Flow<Boolean> = dataStore.data.map { preferences ->
        preferences[keyFiguresTotalTooltipShown] ?: tooltipShownCached
    }.distinctUntilChanged()

    /**
     * Values pass through readLocationRateLevel, so its clamping applies, and repeats are dropped
     * after clamping.
     */
    private val locationRateFlow: Flow<Int> = dataStore.data.map { preferences ->
        readLocationRateLevel(preferences)
    }.distinctUntilChanged()


    fun getOnboardingFlow(): Flow<Boolean?> {
        return onboardingFlow
    }

    fun getOrgNumFlow(): Flow<String?> {
        return orgNumFlow
    }

    fun getNoGoZonesAlertFlow(): Flow<Boolean> {
        return noGoZonesAlertFlow
    }

    /** Whether the automatic machine setup is still to run (true until it has run once). */
    val runAutoMachineSettingsFlow: Flow<Boolean> get() = dataStore.data.map { it[runAutoMachineSettings] ?: true }

    fun getTooltipFlow(): Flow<Boolean> {
        return tooltipFlow
    }

    fun getLocationRateFlow(): Flow<Int> {
        return locationRateFlow
    }

    /**
     * Can write to the DataStore, because resolveSmoothingLevel stores the level it settles on.
     */
    suspend fun isSmoothingActive(): Boolean {
        return resolveSmoothingLevel() > 0
    }

    /**
     * Reads one snapshot, computes the level and writes it back when it differs from the stored
     * one. No level stored with the flag unset gives 2, and null differs, so 2 is written; a
     * stored 5 gives 3, and 3 is written. The write makes dataStore.data emit again but does not
     * bump the counter.
     */
    suspend fun resolveSmoothingLevel(): Int {
        val preferences = dataStore.data.first()
        val level = computeSmoothingLevel(preferences)
        val storedLevel = preferences[trackSmoothingLevel]
        if (storedLevel != level) {
            setTrackSmoothingLevel(level)
        }
        return level
    }

    /**
     * Stored as given, without clamping; readLocationRateLevel clamps when reading.
     */
    suspend fun setLocationRateLevel(value: Int) {
        dataStore.edit { preferences ->
            preferences[locationRateLevel] = value
        }
    }

    // Rebuilt every time the counter is bumped after a setting changes
    private val routeFlow: Flow<RouteSettingsDto?> = counter.transformLatest {
        // transformLatest cancels a run still in progress when the counter moves on, so only the
        // newest bump's result is emitted.
        val settings = dataSource.getSettings()
        // With no settings from the data source, this run emits a single null and skips every
        // other read.
        if (settings == null) {
            emit(null)
            return@transformLatest
        }
        val shownOnverview = dataSource.isSdkOverviewShown()
        // These two come from the DataStore, not the data source, and resolveSmoothingLevel may
        // also store the normalized level here.
        val smoothing = smoothingFlow.first()
        val smoothingLevel = resolveSmoothingLevel()
        val noGoZonesDisabled = dataSource.isNoGoZonesDisabled()
        val autowork = dataSource.getAutoWork()
        val autoLocationEnabled = dataSource.isCrewLocationEnabled()
        val autoOfflineProfiles = dataSource.getAutoOfflineProfiles()
        val showNoGoZones = dataSource.isShowNoGoZoneMapLayer()
        emit(
            RouteSettingsDto(
                unitsSystem = settings.unitSystem,
                hourCompensation = settings.timeZoneOffsetHours,
                neverShowSdkOverview = shownOnverview,
                trackSmoothing = smoothing,
                trackSmoothingLevel = smoothingLevel,
                noGoZonesDisabled = noGoZonesDisabled,
                autowork = autowork,
                autoLocationEnabled = autoLocationEnabled,
                autoOfflineProfiles = autoOfflineProfiles,
                showNoGoZones = showNoGoZones
            )
        )
    }

    fun getRouteFlow(): Flow<RouteSettingsDto?> {
        return routeFlow
    }

    /**
     * The user settings as one [SettingsDto], rebuilt from the stored preferences and the theme
     * mode, and read again each time the counter is bumped after a setting changes.
     */
    fun observeSettings(): Flow<SettingsDto> = counter.transformLatest { SettingsCollector(this@SettingsRepository)(this, it) }

    /**
     * Whether the map is drawn with graphics blending; with no stored value the device's ability
     * to blend is stored and given.
     */
    fun getMapsGraphicsBlendingFlow(): Flow<Boolean?> = BooleanFlow(dataStore.data, this)

    /**
     * A stored level wins; otherwise the on/off flag picks trackSmoothingLevelDefault (2) or 0.
     * The result is always clamped to 0..3, so a stored -1 gives 0.
     */
    private fun computeSmoothingLevel(preferences: Preferences): Int {
        val stored = preferences[trackSmoothingLevel]
        val level = stored ?: run {
            val enabled = preferences[trackSmoothing] ?: trackSmoothingDefault
            if (enabled) trackSmoothingLevelDefault else 0
        }
        return level.coerceIn(0, 3)
    }

    /**
     * Falls back to locationRateLevelCached when unset, then passes the level through
     * CyclicIndex.clampIndex.
     */
    internal fun readLocationRateLevel(preferences: Preferences): Int {
        val level = preferences[locationRateLevel] ?: locationRateLevelCached
        return CyclicIndex.clampIndex(level)
    }

    /**
     * Input is clamped before storing, so 7 is stored as 3.
     */
    suspend fun setTrackSmoothingLevel(value: Int) {
        dataStore.edit { preferences ->
            preferences[trackSmoothingLevel] = value.coerceIn(0, 3)
        }
    }

    /**
     * Forwards the value to dataSource.setMapAutoSync, then bumps the counter so routeFlow and
     * observeSettings are rebuilt from the data source's new state.
     */
    suspend fun setTrackSmoothing(value: Boolean) {
        dataSource.setMapAutoSync(value)
        counter.emit(counter.value + 1)
    }

    /**
     * Same path as setTrackSmoothing: data source call, then counter bump.
     */
    suspend fun setLocationTracking(value: Boolean) {
        dataSource.setMapAutoSync(value)
        counter.emit(counter.value + 1)
    }


    /**
     * Same path as setTrackSmoothing: data source call, then counter bump.
     */
    suspend fun setMapsBlending(value: Boolean) {
        dataSource.setMapAutoSync(value)
        counter.emit(counter.value + 1)
    }

    /**
     * The edit already updates developerModeFlow; the bump is for the counter-driven flows. The
     * edit finishes before the bump, so the rebuild sees the new value.
     */
    suspend fun setDeveloperMode(value: Boolean) {
        dataStore.edit { preferences -> preferences[developerMode] = value }
        counter.emit(counter.value + 1)
    }

    suspend fun setAlertNoGoZones(value: Boolean) {
        dataStore.edit { prefs ->
            prefs[alertNoGoZones] = value
        }
    }

    suspend fun setFeltboksAutoConnect(value: Boolean) {
        dataStore.edit { prefs ->
            prefs[feltboksAutoConnect] = value
        }
    }

    suspend fun setOnboardingShown(value: Boolean) {
        dataStore.edit { prefs ->
            prefs[onboardingShown] = value
        }
    }

    suspend fun setDeviceUsedByMultipleUsers(value: Boolean) {
        dataStore.edit { prefs ->
            prefs[deviceUsedByMultipleUsers] = value
        }
    }

    suspend fun setRunAutoMachineSettings(value: Boolean) {
        dataStore.edit { prefs ->
            prefs[runAutoMachineSettings] = value
        }
    }


    /**
     * The edit block is a SetMapsGraphicsBlendingLambda built from this repository and the value.
     */
    suspend fun setMapsGraphicsBlending(value: Boolean) {
        dataStore.edit(SetMapsGraphicsBlendingLambda(this, value))
    }


    /**
     * Always stores Auto, in the lowercase form setSettings writes, whatever the current mode is.
     */
    suspend fun setThemeMode() {
        dataStore.edit { prefs ->
            prefs[themeMode] = ThemeMode.Auto.name.lowercase()
        }
    }

    /**
     * Reads the current value and also bumps the counter, so every call rebuilds routeFlow and
     * observeSettings for their collectors.
     */
    suspend fun isDeviceUsedByMultipleUsers(): Boolean {
        val used = multiUserFlow.first()
        counter.emit(counter.value + 1)
        return used
    }

    suspend fun setSelectedClientOrgNum(value: String) {
        dataStore.edit { prefs ->
            prefs[selectedClientOrgNum] = value
        }
    }

    /**
     * Stores when the no-go zone alert snooze ends, under alert_no_go_zones_snooze. The local time
     * is turned into an instant in the current system zone and kept as epoch milliseconds.
     */
    @OptIn(ExperimentalTime::class)
    suspend fun setTrackSmoothingByMap(snoozeUntil: LocalDateTime) {
        dataStore.edit { preferences ->
            preferences[alertNoGoZonesSnooze] =
                snoozeUntil.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()
        }
    }

    /** Snoozes the no-go zone alarm until [snoozeUntil] (local time of this device). */
    suspend fun setSnoozedUntil(snoozeUntil: LocalDateTime) = setTrackSmoothingByMap(snoozeUntil)

    /**
     * Removes only the onboarding flag and the selected client, leaving other settings. Afterwards
     * getOnboardingFlow and getOrgNumFlow emit null.
     */
    suspend fun resetSettings() {
        dataStore.edit { prefs ->
            prefs.remove(onboardingShown)
            prefs.remove(selectedClientOrgNum)
        }
    }

    /**
     * Removes every key, so each flow falls back to its default or cached value, and onboarding
     * and the org number read null.
     */
    suspend fun clearAllSettings() {
        dataStore.edit {
            it.clear()
        }
    }

    @OptIn(ExperimentalTime::class)
    suspend fun isAlertSnoozeActive(): Boolean {
        val preferences = dataStore.data.first()
        val snoozeUntil = preferences[alertNoGoZonesSnooze] ?: alertSnoozeUnset
        // A missing key and the stored marker value both mean no snooze.
        if (snoozeUntil == alertSnoozeUnset) {
            return false
        }
        // The stored moment and now are both turned into local time in the same current zone and
        // compared strictly. A snooze until 14:00 with now at 13:30 gives true; at exactly 14:00
        // it gives false.
        val snoozeUntilInstant = Instant.fromEpochMilliseconds(snoozeUntil)
        return snoozeUntilInstant.toLocalDateTime(TimeZone.currentSystemDefault()) >
            Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
    }

    /**
     * One-shot read of the value noGoZonesAlertFlow gives.
     */
    suspend fun isAlertNoGoZonesOn(): Boolean {
        return dataStore.data.first()[alertNoGoZones] ?: alertNoGoZonesDefault
    }

    /**
     * Stores the marker value rather than removing the key; isAlertSnoozeActive reads both the
     * same way.
     */
    suspend fun resetAlertNoGoZonesSnooze() {
        dataStore.edit { prefs ->
            prefs[alertNoGoZonesSnooze] = alertSnoozeUnset
        }
    }

    /**
     * Builds a new flow on every call, with routeGoThroughKotlinCached as the fallback.
     */
    fun getRouteGoThroughKotlinFlow(): Flow<Boolean> {
        return dataStore.data.map { preferences ->
            preferences[routeGoThroughKotlin] ?: routeGoThroughKotlinCached
        }
    }

    // The keys and fallbacks under the names the setting flows and edits of this package
    // (the *Collector and Set*Lambda files) read and write them by.
    internal fun getRouteGoThroughState() = routeGoThroughKotlin
    internal fun isRouteGoThroughCachedFlag() = routeGoThroughKotlinCached
    internal fun isRouteGoThroughCached() = routeGoThroughKotlinCached
    internal fun getDeviceUsedState() = deviceUsedByMultipleUsers
    internal fun isDeviceUsedCached() = deviceUsedByMultipleUsersCached
    internal fun getSelectedOrgState() = selectedClientOrgNum
    internal fun settingsRepositoryGetAlertNoGoZonesState() = alertNoGoZones
    internal fun settingsRepositoryGetRunAutoMachineState() = runAutoMachineSettings
    internal fun settingsRepositoryGetAlertSnoozeState() = alertNoGoZonesSnooze
    internal fun getAlertSnoozeUnset() = alertSnoozeUnset
    /**
     * Hands out the DataStore itself, so callers can edit any key directly.
     */
    internal fun getDataStore() = dataStore
    internal fun getDataSource() = dataSource
    /**
     * Works on a snapshot the caller already holds; unlike resolveSmoothingLevel, it stores
     * nothing.
     */
    internal fun resolveSmoothingLevelFrom(preferences: Preferences) = computeSmoothingLevel(preferences)
    internal fun isAlertNoGoZonesDefault() = alertNoGoZonesDefault
    internal fun getMapsBlendingState() = mapsGraphicsBlending
    /**
     * The JVM name keeps this getter from clashing with getMapsBlendingState(), which would
     * otherwise have the same JVM signature.
     */
    @get:JvmName("mapsBlendingKey")
    internal val mapsBlendingState get() = mapsGraphicsBlending
    internal fun settingsRepositoryGetResetFlagState() = runAutoMachineSettings
    /**
     * Same 0..3 range as computeSmoothingLevel and setTrackSmoothingLevel.
     */
    internal fun clampTrackSmoothingLevel(level: Int) = level.coerceIn(0, 3)
    internal val developerModeState get() = developerMode
    internal val developerModeCachedValue get() = developerModeCached
    /**
     * The JVM name avoids a clash with getDeviceUsedState(), which has the same JVM signature.
     */
    @get:JvmName("deviceUsedKey")
    internal val deviceUsedState get() = deviceUsedByMultipleUsers
    internal val feltboksAutoConnectState get() = feltboksAutoConnect
    internal val feltboksAutoConnectDefaultValue get() = feltboksAutoConnectDefault
    internal val locationRateState get() = locationRateLevel
    /**
     * The JVM name avoids a clash with getSelectedOrgState(), which has the same JVM signature.
     */
    @get:JvmName("selectedOrgKey")
    internal val selectedOrgState get() = selectedClientOrgNum
    internal val tooltipState get() = keyFiguresTotalTooltipShown
    internal val tooltipShownCachedValue get() = tooltipShownCached
    internal val trackSmoothingLevelState get() = trackSmoothingLevel
    internal val trackSmoothingState get() = trackSmoothing
    internal val alertSnoozeState get() = alertNoGoZonesSnooze
    internal val runAutoMachineState get() = runAutoMachineSettings
    internal val onboardingState get() = onboardingShown
    internal val themeModeState get() = themeMode

    /**
     * Empty, but it lets the extension functions below be called as
     * SettingsRepository.getXxx(settings).
     */
    companion object

}

/**
 * Companion extensions that take the repository as an argument and return the same key or fallback
 * as the matching member accessor.
 */
internal fun SettingsRepository.Companion.getDeveloperModeState(settings: SettingsRepository) = settings.developerModeState
internal fun SettingsRepository.Companion.isDeveloperModeCached(settings: SettingsRepository) = settings.developerModeCachedValue
internal fun SettingsRepository.Companion.getRunAutoMachineState(settings: SettingsRepository) = settings.runAutoMachineState
internal fun SettingsRepository.Companion.getOnboardingKey(settings: SettingsRepository) = settings.onboardingState
internal fun SettingsRepository.Companion.getOnboardingState(settings: SettingsRepository) = settings.onboardingState
internal fun SettingsRepository.Companion.getThemeModeState(settings: SettingsRepository) = settings.themeModeState
internal fun SettingsRepository.Companion.getFeltboksAutoConnectState(settings: SettingsRepository) = settings.feltboksAutoConnectState
internal fun SettingsRepository.Companion.isFeltboksAutoConnectDefault(settings: SettingsRepository) = settings.feltboksAutoConnectDefaultValue
internal fun SettingsRepository.Companion.getDeviceUsedState(settings: SettingsRepository) = settings.getDeviceUsedState()
internal fun SettingsRepository.Companion.getRouteGoThroughState(settings: SettingsRepository) = settings.getRouteGoThroughState()
internal fun SettingsRepository.Companion.getAlertNoGoZonesState(settings: SettingsRepository) = settings.settingsRepositoryGetAlertNoGoZonesState()
/** The plain on/off track smoothing flag, the one the smoothing level is read from when none is stored. */
internal fun SettingsRepository.Companion.getRaw(settings: SettingsRepository) = settings.trackSmoothingState
/**
 * Extension properties that read the fixed fallback values through the member accessors.
 */
internal val SettingsRepository.isDeveloperModeCached: Boolean get() = developerModeCachedValue
internal val SettingsRepository.isDeviceUsedCached: Boolean get() = isDeviceUsedCached()
internal val SettingsRepository.isFeltboksAutoConnectDefault: Boolean get() = feltboksAutoConnectDefaultValue
internal val SettingsRepository.isRouteGoThroughCached: Boolean get() = isRouteGoThroughCached()
/**
 * Top-level forms of the tooltip key and fallback accessors, called with the repository as an
 * argument.
 */
internal fun getTooltipState(settings: SettingsRepository) = settings.tooltipState
internal fun isTooltipShownCached(settings: SettingsRepository) = settings.tooltipShownCachedValue
