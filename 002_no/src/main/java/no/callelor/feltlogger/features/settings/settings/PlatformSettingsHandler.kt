package no.callelor.feltlogger.features.settings.settings

import io.github.vinceglb.filekit.core.FileKit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import no.callelor.common.Logger
import no.callelor.common.model.ModelResult
import no.callelor.common.model.session.AuthSession
import no.callelor.common.model.source.DataSource
import no.callelor.common.model.toast.ToastService
import no.callelor.feltlogger.datasources.flow.ResetAction as UserDataResetAction
import no.callelor.feltlogger.datasources.flow.SettingsRepository as FlowSettingsRepository
import no.callelor.feltlogger.features.profile.model.DefaultProfile
import no.callelor.feltlogger.features.profile.model.Profile
import no.callelor.feltlogger.features.settings.settings.items.Button
import no.callelor.feltlogger.features.settings.settings.items.DeleteAllUserData
import no.callelor.feltlogger.features.settings.settings.items.DirectoryType
import no.callelor.feltlogger.features.settings.settings.items.NavigateTo
import no.callelor.feltlogger.features.settings.settings.items.PickMachineRole
import no.callelor.feltlogger.features.settings.settings.items.ProfileAction
import no.callelor.feltlogger.features.settings.settings.items.ResetAction
import no.callelor.feltlogger.features.settings.settings.items.RouteGoThroughKotlinFlow
import no.callelor.feltlogger.features.settings.settings.items.SaveAction
import no.callelor.feltlogger.features.settings.settings.items.SendMapData
import no.callelor.feltlogger.features.settings.settings.items.SetDirectory
import no.callelor.feltlogger.features.settings.settings.items.SetLocationRateLevel
import no.callelor.feltlogger.features.settings.settings.items.SetSmoothingLevel
import no.callelor.feltlogger.features.settings.settings.items.SetThemeMode
import no.callelor.feltlogger.features.settings.settings.items.SettingCategory
import no.callelor.feltlogger.features.settings.settings.items.SettingItem
import no.callelor.feltlogger.features.settings.settings.items.SettingsAction
import no.callelor.feltlogger.features.settings.settings.items.SettingsUiModel
import no.callelor.feltlogger.features.settings.settings.items.StartAppFullScreen
import no.callelor.feltlogger.features.settings.settings.items.Tick
import no.callelor.feltlogger.features.settings.settings.items.ToggleOnOff
import no.callelor.feltlogger.features.settings.settings.items.Update
import no.callelor.library.core.common.LibraryCommonBase
import resources.Res
import resources.resetSettings
import resources.resetSettingsMessage
import resources.settings

/**
 * The settings screen's state and actions over the platform settings: the machine's settings in
 * LibraryCommonBase (role, folders, position source, full screen), the user preferences in the
 * flow SettingsRepository (map drawing route, theme, track smoothing, developer mode) and the two
 * update sources, as [SettingsRepository] lists them. SettingsViewModel2 runs on it while the
 * wider SettingsIntentHandler (profiles, tracking filters, SkogData sections) does not compile.
 */
class PlatformSettingsHandler(
    private val platformSettings: SettingsRepository,
    private val commonBase: LibraryCommonBase,
    private val flowSettings: FlowSettingsRepository,
    private val session: AuthSession,
    private val messageLog: ToastService,
    private val strings: DataSource,
    private val userDataReset: UserDataResetAction,
) {
    private val TAG = "PlatformSettingsHandler"

    /** Whose settings are listed; the screen picks it with [ProfileAction]. */
    private val profile = MutableStateFlow<Profile>(DefaultProfile)

    /**
     * The machine category as SettingsLoader builds it, then the app category: the full-screen
     * switch and the row that asks to reset the settings. A highlight for a control file or a
     * FeltBoks has no section of its own in this list, so nothing is scrolled to; a FeltBoks
     * highlight still carries its network as the deep link.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeState(arguments: SettingsArguments): Flow<ModelResult<SettingsUiModel>> =
        profile
            .flatMapLatest { selected ->
                when (selected) {
                    DefaultProfile -> platformSettings.observeSettings()
                }
            }
            .map { platform ->
                val appCategory = SettingCategory(
                    categoryTitle = strings.getString(Res.string.settings),
                    settingList = platform.additionalAppSettingsUiModel + resetRow(),
                )
                val deepLink = (arguments.highlight as? SettingsArguments.Highlight.FeltBoks)?.let {
                    no.callelor.feltlogger.features.settings.settings.items.AddFeltBoksDeepLink(it.ssid, it.password)
                }
                ModelResult.Success(
                    SettingsUiModel(
                        settingCategories = listOf(platform.settingsCategory, appCategory),
                        appVersion = formatAppVersion(),
                        scrollToCategoryIndex = null,
                        addFeltBoksDeepLink = deepLink,
                        launcherUpdateAlert = platform.launcherUpdateAlert,
                    )
                ) as ModelResult<SettingsUiModel>
            }
            .catch { emit(ModelResult.Error(it.message, it)) }
            .flowOn(Dispatchers.Default)

    /** The button row that asks for the reset; the screen confirms it before it sends [ResetAction]. */
    private suspend fun resetRow(): SettingItem = Button(
        title = strings.getString(Res.string.resetSettings),
        info = strings.getString(Res.string.resetSettingsMessage),
        intent = SaveAction,
    )

    suspend fun handleAction(action: SettingsAction) {
        Logger.info(TAG, "Intent: $action")
        when (action) {
            is PickMachineRole -> platformSettings.handleRole(action.machineType)
            is SetDirectory -> {
                // A cancelled picker leaves the folder as it was.
                val picked = FileKit.pickDirectory(initialDirectory = action.initialDirectory)?.path ?: return
                when (action.type) {
                    DirectoryType.ProductionDir -> commonBase.setProductionDirectory(picked)
                    DirectoryType.JobAttachmentDir -> commonBase.setJobAttachmentDirectory(picked)
                }
            }
            is ToggleOnOff -> toggle(action)
            is NavigateTo -> session.navigate(action.destination)
            Update -> try {
                platformSettings.triggerUpdate()
            } catch (e: Exception) {
                Logger.error(TAG, "Failed to update", e)
                messageLog.showError("Update failed")
            }
            is SetThemeMode -> flowSettings.setSettings(action.mode)
            is SetSmoothingLevel -> flowSettings.setTrackSmoothingLevel(action.level)
            is SetLocationRateLevel -> flowSettings.setLocationRateLevel(action.level)
            SendMapData -> {
                // The sync sends what is recorded on the device, the track log with it.
                if (flowSettings.uploadTrackLog()) messageLog.showInfo("Map data sent")
                else messageLog.showError("Map data could not be sent")
            }
            // Marks the user data for deletion and closes the program; the data goes at the next start.
            DeleteAllUserData -> userDataReset.perform()
            // The screen answers SaveAction with its confirmation dialog, which sends ResetAction.
            SaveAction -> Logger.info(TAG, "Reset asked for without confirmation: nothing changed")
            ResetAction -> {
                flowSettings.clearAllSettings()
                messageLog.showInfo(strings.getString(Res.string.resetSettings))
            }
            is ProfileAction -> profile.value = action.profile
            Tick -> {
                val enabled = !flowSettings.getDeveloperModeFlow().first()
                flowSettings.setDeveloperMode(enabled)
                messageLog.showInfo(if (enabled) "Developer mode on" else "Developer mode off")
            }
        }
    }

    /** The row's switch was at [ToggleOnOff.currentState]; the stored value becomes its inverse. */
    private suspend fun toggle(action: ToggleOnOff) {
        val newEnabled = !action.currentState
        when (action.type) {
            StartAppFullScreen -> platformSettings.setFlag(newEnabled)
            RouteGoThroughKotlinFlow -> flowSettings.setRouteGoThroughKotlin(newEnabled)
            else -> Logger.warn(TAG, "No setting behind the switch ${action.type} in this list")
        }
    }
}
