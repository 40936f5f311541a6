/*
 * Combines settings, permissions, feature state, tracking filters, profiles, location fixes and
 * the listed sections into one stream of SettingsUiModel results, and carries out the user's
 * settings actions. observeState is the read path: it restarts its combined flows on each new
 * active profile and wraps each result in Success, or in Error once an upstream throws.
 * handleAction is the write path: it sends each SettingsAction to the preference store, profile
 * store, tracking store, device actions, debug tools or navigator. Several helpers catch failures
 * and report them through messageLog instead of rethrowing. The class holds no mutable state, so
 * the UI sees a write only through what the observed flows emit next.
 */
package no.callelor.feltlogger.features.settings.settings

import io.github.vinceglb.filekit.core.FileKit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import java.util.Locale
import no.callelor.common.Logger
import no.callelor.common.model.client.Client
import no.callelor.common.model.client.ClientListSource
import no.callelor.common.model.language.Language
import no.callelor.feltlogger.controlfile.OrderRepository
import no.callelor.feltlogger.datasources.auth.UserDataSource
import no.callelor.feltlogger.datasources.skogdata.auth.UserRepository
import no.callelor.common.model.ModelResult as Resource
import no.callelor.library.analytics.AnalyticsTracker
import no.callelor.feltlogger.datasources.go.init.MachineLocationChannel as LocationProvider
import no.callelor.common.model.toast.ToastService as MessageLog
import no.callelor.common.model.profile.ActiveProfileProvider
import no.callelor.feltlogger.datasources.gateway.GoDataSource as DebugTools
import no.callelor.feltlogger.datasources.gateway.GoMapClient as SmoothRoutingWrapper
import no.callelor.feltlogger.datasources.gateway.GoMapClient as MapCache
import no.callelor.feltlogger.datasources.profile.ProfileStore
import no.callelor.feltlogger.datasources.flow.SettingsRepository
import no.callelor.feltlogger.datasources.flow.ResetAction as SettingsReset
import no.callelor.feltlogger.features.settings.settings.SettingsRepository as ForestDataSource
import no.callelor.feltlogger.datasources.tracking.TrackingFilter
import no.callelor.feltlogger.datasources.tracking.TrackingStore
import no.callelor.feltlogger.features.settings.settings.items.AlertNoGoZones
import no.callelor.feltlogger.features.settings.settings.items.AutoSave
import no.callelor.feltlogger.features.settings.settings.items.AutoConnectFeltBoks
import no.callelor.feltlogger.features.settings.settings.items.AutoSyncMap
import no.callelor.feltlogger.features.settings.settings.items.DataProcessorAgreementSetting
import no.callelor.feltlogger.features.settings.settings.items.NoGoZonesAlarmSound
import no.callelor.feltlogger.features.settings.settings.items.NoGoZonesDisabled
import no.callelor.feltlogger.features.settings.settings.items.OrgSetting
import no.callelor.feltlogger.features.settings.settings.items.SharePosition
import no.callelor.feltlogger.features.settings.settings.items.ShowZoGoZoneMapLayer
import no.callelor.feltlogger.features.settings.settings.items.StartAppFullScreen as AutoStart
import no.callelor.feltlogger.features.settings.settings.items.Crash
import no.callelor.feltlogger.features.settings.settings.items.CrashDebug
import no.callelor.feltlogger.features.settings.settings.items.CrashNow
import no.callelor.feltlogger.features.settings.settings.items.DebugLogging
import no.callelor.feltlogger.features.settings.settings.items.DeleteMapCache
import no.callelor.feltlogger.features.settings.settings.items.DeveloperMode
import no.callelor.feltlogger.features.settings.settings.items.DeviceAutoConnect
import no.callelor.feltlogger.features.settings.settings.items.DeviceUsed
import no.callelor.feltlogger.features.settings.settings.items.DirectoryType
import no.callelor.feltlogger.features.settings.settings.items.Dismiss
import no.callelor.feltlogger.features.settings.settings.items.LocationTracking
import no.callelor.feltlogger.features.settings.settings.items.MapsBlending
import no.callelor.feltlogger.features.settings.settings.items.MapsGraphicsBlending
import no.callelor.feltlogger.features.settings.settings.items.Onboarding
import no.callelor.feltlogger.features.settings.settings.items.PlayAlarm
import no.callelor.feltlogger.features.settings.settings.items.Refresh
import no.callelor.feltlogger.features.settings.settings.items.ResetAction
import no.callelor.feltlogger.features.settings.settings.items.DeleteAllUserData as ResetSettingsAction
import no.callelor.feltlogger.features.settings.settings.items.RouteGoThroughKotlinFlow as RouteGoThrough
import no.callelor.feltlogger.features.settings.settings.items.SaveAction
import no.callelor.feltlogger.features.settings.settings.items.SendMapData
import no.callelor.feltlogger.features.settings.settings.items.SetDirectory
import no.callelor.feltlogger.features.settings.settings.items.SetLocationRateLevel
import no.callelor.feltlogger.features.settings.settings.items.SetMachineName
import no.callelor.feltlogger.features.settings.settings.items.SetMachineNumber
import no.callelor.feltlogger.features.settings.settings.items.PickMachineRole as SetMachineRole
import no.callelor.feltlogger.features.settings.settings.items.SetSmoothingLevel
import no.callelor.feltlogger.features.settings.settings.items.SetThemeMode
import no.callelor.feltlogger.features.settings.settings.items.SettingsAction
import no.callelor.feltlogger.features.settings.settings.items.SettingsUiModel
import no.callelor.feltlogger.features.settings.settings.items.ToggleOnOff
import no.callelor.feltlogger.features.settings.settings.items.TrackFilter
import no.callelor.feltlogger.features.settings.settings.items.TrackSmoothing
import no.callelor.feltlogger.features.settings.settings.items.Update
import no.callelor.feltlogger.features.settings.settings.items.UploadSyncDatabases
import no.callelor.common.model.session.AuthSession as Navigator
import no.callelor.feltlogger.features.settings.settings.items.NavigateTo
import no.callelor.feltlogger.features.settings.settings.items.ProfileAction
import no.callelor.feltlogger.features.settings.settings.items.Tick
import kotlinx.coroutines.flow.first
import no.callelor.library.feature.common.service.AlarmPlayer
import no.callelor.library.feature.common.service.FeatureStateProvider
import no.callelor.library.permission.PermissionProvider

/**
 * permissionConfig, commonFeatureCache and clients are plain constructor parameters, read only by
 * the property initializers below that build their flows; the internal properties stay readable
 * within the module, and listedSections hands this instance to SettingsLoadLambda.
 */
class SettingsIntentHandler(
    internal val dataSyncer: JobSummary,
    private val analytics: AnalyticsTracker,
    private val preferences: SettingsRepository,
    internal val trackingStore: TrackingStore,
    private val messageLog: MessageLog,
    internal val profileStore: ProfileStore,
    private val mapCache: MapCache,
    private val forestData: ForestDataSource,
    private val settingsFlow: ActiveProfileProvider,
    private val locationFlow: LocationProvider,
    private val deviceActions: DeviceActions,
    private val debugActions: DebugTools,
    private val navigator: Navigator,
    private val mapSmoothing: SmoothRoutingWrapper,
    private val settingsReset: SettingsReset,
    private val alarmPlayer: AlarmPlayer,
    permissionConfig: PermissionProvider,
    commonFeatureCache: FeatureStateProvider,
    internal val orders: OrderRepository,
    clients: ClientListSource,
    internal val users: UserDataSource,
    private val skogDataUsers: UserRepository,
) {
    /**
     * Log tag passed to every Logger call in this class.
     */
    private val TAG = "SettingsRepository"


    /**
     * The flow is cold, so each collector opens its own subscriptions to the three sources:
     * observeState collects it once and listedSections three more times. combine emits only after
     * every source has emitted at least once, then again whenever any of them changes.
     */
    private val uiState: Flow<SettingsAndPermission> = combine(
        preferences.observeSettings(),
        permissionConfig.permissions(),
        commonFeatureCache.state()
    ) { settings, permissions, featureState ->
        SettingsAndPermission(settings, permissions, featureState)
    }

    /**
     * The onStart value is the current flag from isFilterEnabled, emitted before filterEnabled's
     * own values, so combine does not wait on that flow's first emission before it pairs the flag
     * with the filters.
     */
    private val trackingSettings: Flow<Pair<TrackingFilter, Boolean>> = combine(
        trackingStore.filters(),
        trackingStore.filterEnabled().onStart { emit(trackingStore.isFilterEnabled()) }
    ) { filter, enabled ->
        Pair(filter, enabled)
    }

    /**
     * flatMapLatest cancels the profile subscription for the previous forest value as soon as
     * observe emits a new one, so only profiles for the latest value reach observeState; each call
     * builds a new flow.
     */
    private fun forestState() =
        forestData.observe().flatMapLatest { forest -> profileStore.observeProfiles(forest) }

    /** The clients of the contractor, an empty list while they load or fail. */
    internal val locationState: Flow<List<Client>> = clients.observeClients().map { it.dataOrNull ?: emptyList() }

    /**
     * The settings list the first commit builds (SettingsLoadLambda): checklist, sync, SkogData
     * clients, FeltBoks, general settings, sharing and the settings page.
     */
    private fun listedSections(arguments: SettingsArguments): Flow<Resource<SettingsUiModel>> {
        // The locale is read once per listedSections call, which happens on each active-profile
        // emission in observeState. A later locale change takes effect only then: "nb" or "no"
        // gives Norwegian, while "en", "sv" or any other gives English.
        val language = if (Locale.getDefault().language in listOf("nb", "no")) Language.Norwegian else Language.English
        // Built once per call and invoked for every combined emission below, always with the same
        // arguments and language.
        val load = SettingsLoadLambda(this, arguments, language)
        // The second input pairs the user state with a flag that is true once
        // dateOfLastTrackUpload is non-null, so null gives false. The fourth rebuilds
        // SettingsContent with the FeltBoks section on each uiState change and offers every
        // Language entry. Nothing is emitted until all four inputs have a value.
        return combine(
            uiState,
            combine(users.state, uiState.map { it.settingsDto.dateOfLastTrackUpload != null }) { login, synced -> login to synced },
            observeSkogData(skogDataUsers.users),
            uiState.map { SettingsContent(true, dataSyncer.buildFeltBoksSection(it.settingsDto), Language.entries, null) },
        ) { settings, login, skogData, content -> load(settings, login, skogData, content) }
    }

    // Emits true once a location has been received
    private fun locationState(): Flow<Boolean> =
        locationFlow.locations()
            .filter { it != null }
            .map { true }
            .onStart { emit(false) }

    /**
     * Each activeProfile emission cancels the previous inner combine and subscribes to all five
     * flows again, including a fresh listedSections. The inner combine emits only after all five
     * have emitted, and locationState's initial false keeps it from waiting for a first fix. catch
     * turns any upstream exception into one Error, after which the flow completes. flowOn moves
     * the upstream work, including the combine lambdas, onto Dispatchers.Default.
     */
    fun observeState(arguments: SettingsArguments): Flow<Resource<SettingsUiModel>> {
        return settingsFlow.activeProfile()
            .flatMapLatest { active ->
                combine(
                    uiState,
                    trackingSettings,
                    forestState(),
                    locationState(),
                    listedSections(arguments),
                ) { uiState, settings, forest, hasLocation, listed ->
                    val (trackingSettings, trackingSettingsEnabled) = settings
                    // The listed sections first (a highlight's index counts in them), then the
                    // machine category and the app's own settings.
                    val sections = listed.dataOrNull

                    // When listed carries no data, the machine model is emitted alone. Otherwise,
                    // 3 listed categories plus 2 machine ones give 5, and scrollToCategoryIndex
                    // comes from listed, so it points into the first 3.
                    Resource.Success(
                        SettingsUiModel(
                            arguments = arguments,
                            profile = active,
                            state = uiState,
                            filter = trackingSettings,
                            trackingFilterEnabled = trackingSettingsEnabled,
                            forestData = forest,
                            hasLocation = hasLocation,
                        ).let { machine ->
                            if (sections == null) machine else machine.copy(
                                settingCategories = sections.settingCategories + machine.settingCategories,
                                scrollToCategoryIndex = sections.scrollToCategoryIndex,
                            )
                        }
                    )
                }
            }
            .catch<Resource<SettingsUiModel>> { emit(Resource.Error(it)) }
            .flowOn(Dispatchers.Default)
    }

    /**
     * Runs in the caller's coroutine, so a slow handler such as playAlarmSound, which takes about
     * 3 s, holds the caller until it is done. Exceptions from branches without their own try, such
     * as Crash, SaveAction, Refresh, SetThemeMode or NavigateTo, propagate out of this function.
     */
    suspend fun handleAction(action: SettingsAction) {
        Logger.info(TAG, "Intent: $action")

        when (action) {
            is ToggleOnOff -> toggleSetting(action)
            is SendMapData -> sendMapData()
            is SaveAction -> preferences.save()
            is ResetAction -> analytics.track(action.event).also { preferences.clearAllSettings() }
            is DeleteMapCache -> deleteMapCache()
            is Crash -> throw RuntimeException("Test crash for testing Crashlytics")
            is CrashDebug -> {
                // The upload runs before the message is shown; if it throws, no message appears
                // and the exception leaves handleAction.
                debugActions.uploadDatabases()
                messageLog.showInfo("Crashing in 3 seconds...")
            }

            is CrashNow -> debugActions.crash()
            is PlayAlarm -> playAlarmSound()
            is UploadSyncDatabases -> uploadSyncDatabases()
            is Refresh -> refreshSettings()
            is SetSmoothingLevel -> setSmoothingLevel(action.level)
            is SetLocationRateLevel -> {
                setLocationRateLevel(action.level)
            }

            is SetThemeMode -> preferences.setThemeMode(action.mode)
            is SetDirectory -> {
                val directory = action.directory
                // Suspends until the user picks or cancels, starting from the directory the action
                // carries.
                val platformDirectory = FileKit.pickDirectory(
                    initialDirectory = directory
                )

                // A null result, for example when the picker is cancelled, returns from
                // handleAction without changing either directory.
                val newDirectoryPath = platformDirectory?.path ?: return
                // The action's type decides which of the two directories receives the picked path.
                when (action.type) {
                    DirectoryType.ProductionDir -> deviceActions.setProductionDirectory(
                        newDirectoryPath
                    )

                    DirectoryType.JobAttachmentDir -> deviceActions.setJobAttachmentDirectory(
                        newDirectoryPath
                    )
                }
            }

            is SetMachineRole -> deviceActions.setMachineRole(action.role)
            is SetMachineName -> deviceActions.setMachineName(action.name)
            is SetMachineNumber -> deviceActions.setMachineNumber(action.number)
            // An update failure is logged and shown as an error message but not rethrown, so the
            // caller carries on.
            Update -> {
                try {
                    deviceActions.update()
                } catch (e: Exception) {
                    Logger.error(TAG, "Failed to update", e)
                    messageLog.showError("Update failed")
                }
            }

            // Dismiss needs no work in this handler.
            Dismiss -> {}
            ResetSettingsAction -> settingsReset.reset()
            is NavigateTo -> navigator.navigate(action.destination)
            is ProfileAction -> settingsFlow.select(action.profile)
            // Reads the current developer mode once with first() and stores its negation, so false
            // becomes true.
            Tick -> preferences.setDeveloperMode(!preferences.getDeveloperModeFlow().first())
        }
    }

    /**
     * The summary message is shown before the refresh starts; neither step is guarded, so failures
     * reach handleAction's caller.
     */
    private suspend fun refreshSettings() {
        messageLog.showInfo(dataSyncer.summary())
        trackingStore.refresh(true)
    }

    /**
     * Shows progress, clears the cache, then shows the summary; a failure at any step, including
     * the first message, is logged as a warning and answered with fallbackSummary.
     */
    private suspend fun deleteMapCache() {
        try {
            messageLog.showProgress(dataSyncer.pendingSummary())
            mapCache.clear()
            messageLog.showInfo(dataSyncer.summary())
        } catch (e: Exception) {
            Logger.warn(TAG, "Failed to delete map cache", e)
            messageLog.showInfo(dataSyncer.fallbackSummary())
        }
    }

    private suspend fun uploadSyncDatabases() {
        // The progress message is shown outside the try, so it appears before the upload even when
        // the upload then fails.
        messageLog.showProgress(dataSyncer.uploadSummary())
        try {
            // The upload's result is passed to uploadedSummary to build the success message.
            val s = debugActions.uploadDatabases()
            messageLog.showInfo(dataSyncer.uploadedSummary(s))
        } catch (e: Exception) {
            Logger.error(TAG, "Failed to upload sync databases", e)
            // The error text joins the summary and the exception message, for example "<summary>:
            // timeout"; a null message prints as "null".
            messageLog.showError("${dataSyncer.summary()}: ${e.message}")
        }
    }

    /**
     * finally stops the player whether play throws, the 3000 ms delay completes, or the coroutine
     * is cancelled during the delay.
     */
    private suspend fun playAlarmSound() {
        try {
            messageLog.showInfo("Playing alarm sound...")
            alarmPlayer.play("alarm", false)
            delay(3000)
        } finally {
            alarmPlayer.stop()
        }
    }

    /**
     * uploadMapData's boolean selects the message: true shows summary, while false or any
     * exception shows pendingSummary. Failures are logged at info level and not rethrown.
     */
    private suspend fun sendMapData() {
        try {
            messageLog.showProgress(dataSyncer.progressSummary())
            val isAppConnected = preferences.uploadMapData()

            if (isAppConnected) {
                messageLog.showInfo(dataSyncer.summary())
            } else {
                messageLog.showInfo(dataSyncer.pendingSummary())
            }

        } catch (e: Exception) {
            Logger.info(TAG, "Failed to send map data", e)
            messageLog.showInfo(dataSyncer.pendingSummary())
        }
    }

    /**
     * coerceIn keeps the level in 0..3, so 5 becomes 3 and -1 becomes 0. previousLevel stays null
     * if reading it throws, and then no rollback happens. Take a previous level of 1 and a request
     * for 2: if mapSmoothing throws after setLevel, the preference is written back to 1. A
     * previous level equal to the clamped one needs no write.
     */
    private suspend fun setSmoothingLevel(level: Int) {
        val clampedLevel = level.coerceIn(0, 3)
        var previousLevel: Int? = null

        try {
            previousLevel = preferences.getSmoothingLevel()
            preferences.setLevel(clampedLevel)
            mapSmoothing.setSmoothingLevel(clampedLevel)
        } catch (e: Exception) {
            Logger.error(TAG, "Failed to set smoothing level: $level", e)
            if (previousLevel != null && previousLevel != clampedLevel) {
                try {
                    preferences.setLevel(previousLevel)
                } catch (rollbackException: Exception) {
                    Logger.error(TAG, "Failed to rollback smoothing level after error", rollbackException)
                }
            }
            messageLog.showError(dataSyncer.summary())
        }
    }


    /**
     * The level is passed on as given; a failure is only logged and reported with the summary
     * message.
     */
    private suspend fun setLocationRateLevel(level: Int) {
        try {
            preferences.setLocationRateLevel(level)
        } catch (e: Exception) {
            Logger.error(TAG, "Failed to set location rate level: $level", e)
            messageLog.showError(dataSyncer.summary())
        }
    }


    /**
     * Every branch stores the negation of action.enabled, so enabled = true writes false. One
     * catch covers all branches, while an unmatched toggle only logs a warning and shows the user
     * nothing.
     */
    private suspend fun toggleSetting(action: ToggleOnOff) {
        try {
            val newEnabled = !action.enabled

            when (val toggle = action.toggle) {
                TrackSmoothing -> {
                    preferences.setTrackSmoothing(newEnabled)
                }

                is DeviceUsed -> {
                    // Profile-level setting keyed by the toggle's device name.
                    profileStore.setDeviceUsed(toggle.deviceName, newEnabled)
                }

                is TrackFilter -> {
                    // Writes the shared preference first and the per-filter state second; if the
                    // second call throws, the first write stays in place.
                    preferences.setTrackFilter(newEnabled)
                    trackingStore.setFilterEnabled(toggle.filterId, newEnabled)
                }

                Onboarding -> {
                    preferences.setOnboarding(newEnabled)
                }

                DeveloperMode -> {
                    preferences.setDeveloperMode(newEnabled)
                }

                LocationTracking -> {
                    preferences.setLocationTracking(newEnabled)
                }

                MapsBlending -> {
                    preferences.setMapsBlending(newEnabled)
                }

                MapsGraphicsBlending -> {
                    // The warning is shown before the write, so it appears even if the write then
                    // fails.
                    messageLog.showWarning("Restart app")
                    preferences.setMapsGraphicsBlending(newEnabled)
                }

                RouteGoThrough -> {
                    preferences.setRouteGoThrough(newEnabled)
                }

                is DeviceAutoConnect -> {
                    // Auto-connect is stored per device, keyed by both its id and its name.
                    profileStore.setAutoConnect(toggle.deviceId, toggle.deviceName, newEnabled)
                }

                AutoStart -> {
                    deviceActions.setAutoStart(newEnabled)
                }

                AlertNoGoZones -> {
                    preferences.setAlertNoGoZones(newEnabled)
                }

                AutoSave -> {
                    preferences.save()
                }

                DebugLogging -> {
                    preferences.setDebugLogging(newEnabled)
                }

                // The map's auto-sync is the native setting that setTrackSmoothing writes.
                AutoSyncMap -> preferences.setTrackSmoothing(newEnabled)
                // The remaining toggles each write one preference with the negated value, the same
                // as the branches above.
                SharePosition -> preferences.setSharePosition(newEnabled)
                NoGoZonesDisabled -> preferences.setNoGoZonesOff(newEnabled)
                NoGoZonesAlarmSound -> preferences.setAlertNoGoZones(newEnabled)
                ShowZoGoZoneMapLayer -> preferences.setNoGoZoneLayerShown(newEnabled)
                AutoConnectFeltBoks -> preferences.setFeltboksAutoConnect(newEnabled)
                is DataProcessorAgreementSetting -> profileStore.setAgreement(toggle.orgNum, newEnabled)
                is OrgSetting -> profileStore.setOrgSetting(toggle.orgNum, toggle.id, newEnabled)

                else -> Logger.warn(TAG, "No setting behind the switch $toggle")
            }
        } catch (e: Exception) {
            // Any exception from any branch ends here; the user sees the summary text, not the
            // exception message, which only goes to the log.
            Logger.error(TAG, "Failed to toggle setting: $action", e)
            messageLog.showError(dataSyncer.summary())
        }
    }
}
