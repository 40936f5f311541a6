/*
 * Builds the onboarding screen model from app initialization, settings, a loading flag and an
 * attempt counter, and carries out onboarding actions. A change in any of the four sources
 * recomputes the model through PermissionChecker.collectStatuses. If the upstream throws, the
 * exception is logged and the flow ends with a single ErrorState2. Each action either navigates
 * through AuthSession, stores settings, opens a folder picker or is only logged.
 */
package no.callelor.feltlogger.features.onboarding

import io.github.vinceglb.filekit.core.FileKit
import kotlinx.coroutines.ag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import no.callelor.common.Logger
import no.callelor.common.model.ErrorState2
import no.callelor.common.model.ModelResult
import no.callelor.common.model.SuccessResult2
import no.callelor.common.model.toast.ToastService
import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.datasources.flow.SettingsRepository
import no.callelor.feltlogger.features.destination.FeltLoggLogin
import no.callelor.feltlogger.features.destination.FinishPage
import no.callelor.feltlogger.features.onboarding.model.ExternalLinkEvent
import no.callelor.feltlogger.features.onboarding.model.Finish
import no.callelor.feltlogger.features.onboarding.model.FinishAndLogin
import no.callelor.feltlogger.features.onboarding.model.NavigateTo
import no.callelor.feltlogger.features.onboarding.model.OnBoardingUiModel
import no.callelor.feltlogger.features.onboarding.model.OnboardingAction
import no.callelor.feltlogger.features.onboarding.model.PermissionChecker
import no.callelor.feltlogger.features.onboarding.model.SaveMachineFolder
import no.callelor.feltlogger.features.settings.settings.AppSettingsStore
import no.callelor.library.startup.AppInitializer
import no.callelor.service.ErrorMessages

class OnBoardingViewModel(
    private val repository: PermissionChecker,
    private val appInitializer: AppInitializer,
    private val settings: AppSettingsStore,
    private val eventChannel: AuthSession,
    private val permissionManager: SettingsRepository,
    private val messageSink: ToastService
) {
    private val logTag = "OnBoardingRepository"
    /**
     * Starts at 0 and feeds the attempts argument of collectStatuses.
     */
    private val attemptCount: MutableStateFlow<Int> = MutableStateFlow(0)
    /**
     * Becomes true once a folder is picked, before its path is stored, so combine sees the true
     * value first; nothing in this class sets it back to false.
     */
    private val loadingState = MutableStateFlow(false)

    /**
     * combine emits only after all four sources have produced a value, and then again whenever any
     * one of them changes.
     */
    val state: Flow<ModelResult<OnBoardingUiModel>> =
        combine(
            appInitializer.initializationState(),
            settings.settingsFlow(),
            loadingState,
            attemptCount
        ) { initState, appSettings, loading, attempts ->
            SuccessResult2(repository.collectStatuses(attempts, initState, appSettings, loading)) as ModelResult<OnBoardingUiModel>
        }
            .flowOn(ag.a())
            .catch { e ->
                Logger.error(logTag, "Failed to show on-boarding", e)
                // catch covers only upstream failures, including exceptions thrown by
                // collectStatuses; after this emission the flow completes, so no later state
                // reaches collectors without a new subscription.
                emit(ErrorState2(ErrorMessages.messageOf(e), exception = e))
            }

    suspend fun handleIntent(intent: OnboardingAction) {
        Logger.info(tag = logTag, message = "Intent: " + intent)
        when (intent) {
            is NavigateTo -> eventChannel.navigate(intent.destination)
            is SaveMachineFolder -> {
                // Without a picked folder the user gets a message instead
                FileKit.pickDirectory(initialDirectory = intent.initialDirectory)
                    ?.path
                    ?.let {
                        // When pickDirectory or its path yields null, both steps are skipped and
                        // the no-folder message is shown instead.
                        loadingState.emit(true)
                        settings.setMachineFolder(it)
                    } ?: messageSink.showMessage(repository.noFolderSelectedMessage())
            }

            Finish -> {
                // Track smoothing is switched off before onboarding is left, on both finish paths.
                permissionManager.setTrackSmoothing(false)
                eventChannel.navigate(FinishPage)
            }

            FinishAndLogin -> {
                permissionManager.setTrackSmoothing(false)
                // The login replaces the onboarding on the stack and has no close button, so the new
                // user logs in before going on.
                eventChannel.navigate(FeltLoggLogin(clearStack = true, showCloseButton = false))
            }

            // Only logged here; this action causes no state change or navigation.
            ExternalLinkEvent -> Logger.info(tag = logTag, message = "Intent Next handled in UI")
        }
    }
}
