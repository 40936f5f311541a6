/*
 * Runs the app's initialization check and publishes its outcome as a ModelResult<Boolean> state.
 * Construction starts a check at once, and dismissMessage starts another. Each run emits BoxName,
 * asks GoInitializer for an error message, then on null sets the time zone and emits success,
 * otherwise emits ErrorState2 with that message. Collectors read the result through uiState.
 */
package no.callelor.feltlogger.features.session

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import no.callelor.common.model.BoxName
import no.callelor.common.model.ErrorState2
import no.callelor.common.model.ModelResult
import no.callelor.common.model.SuccessResult2
import no.callelor.common.model.toast.ToastService
import no.callelor.common.model.source.DataSource
import no.callelor.feltlogger.datasources.gateway.TimeZoneSetter
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class SessionMonitor(
    private val goInitializer: GoInitializer,
    private val setToastService: ToastService,
    private val shortcutService: DataSource,
    private val dataSourceFactory: TimeZoneSetter,
): ScopedScreenModel() {

    /**
     * Starts at BoxName, the same value each check emits before it asks for a result.
     */
    private val stateFlow = MutableStateFlow<ModelResult<Boolean>>(BoxName())

    init {
        startCheck()
    }

    fun observeStatus(): StateFlow<ModelResult<Boolean>> {
        // Every call builds a new StateFlow; its upstream stays collected for 5000 ms after the
        // last subscriber leaves.
        return stateFlow.stateIn(scope, SharingStarted.WhileSubscribed(5000), BoxName())
    }

    /** The init state the main content shows over the app (one shared [observeStatus] flow). */
    val uiState: StateFlow<ModelResult<Boolean>> by lazy { observeStatus() }

    /** The init error's message was acted on: the check runs again. */
    fun dismissMessage() = startCheck()

    fun startCheck() {
        scope.launch {
            withContext(Dispatchers.Default) {
                // Resetting to BoxName first means collectors see the state leave any earlier
                // success or error while the new check runs.
                stateFlow.emit(BoxName())
                // A null message means the initialization succeeded
                val errorMessage = goInitializer.resolveErrorMessage()
                if (errorMessage == null) {
                    // The time zone is set before success is emitted, so observers only see true
                    // after it is applied.
                    dataSourceFactory.setTimeZone()
                    stateFlow.emit(SuccessResult2(true))
                } else {
                    stateFlow.emit(
                        ErrorState2(
                            errorMessage
                        )
                    )
                }
            }
        }
    }
}
