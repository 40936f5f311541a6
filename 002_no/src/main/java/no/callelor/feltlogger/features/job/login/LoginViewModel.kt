/*
 * Exposes the login state and the username for one organisation as StateFlows built from the
 * repository, and forwards user intents to it. It also pauses the GoCallbackProcessor's events for
 * as long as this screen model lives.
 */
package no.callelor.feltlogger.features.job.login

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import no.callelor.common.model.BoxName
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.datasources.go.init.GoCallbackProcessor
import no.callelor.feltlogger.features.job.login.uimodel.LoginIntent
import no.callelor.feltlogger.features.job.login.uimodel.LoginUiModel
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class LoginViewModel(
    private val repository: SkogDataLoginRepository,
    private val dataSource: GoCallbackProcessor,
    private val arguments: SkogDataLoginArguments
) : ScopedScreenModel() {

    init {
        // Events stay paused while this screen model is alive and are resumed in onDispose
        dataSource.pauseEvents()
    }

    override fun onDispose() {
        super.onDispose()
        dataSource.resumeEvents()
    }

    /**
     * Keyed by arguments.orgNum and shows BoxName() until the repository emits. The upstream stays
     * collected for 5000 ms after the last subscriber leaves, then stops.
     */
    val state: StateFlow<ModelResult<LoginUiModel>> = repository.observeLoginState(arguments.orgNum)
        .stateIn(
            scope,
            SharingStarted.WhileSubscribed(5000),
            BoxName()
        )

    /**
     * Holds an empty string until usernameFlow emits, under the same 5000 ms rule as state.
     */
    val orgNumFlow: StateFlow<String> = repository.usernameFlow.stateIn(
        scope,
        SharingStarted.WhileSubscribed(5000),
        ""
    )

    fun dispatch(intent: LoginIntent) {
        // Each intent gets its own coroutine in scope, so dispatch returns at once and
        // handleIntent finishes later.
        scope.launch {
            repository.handleIntent(intent)
        }
    }
}
