/*
 * Exposes the repository's parse result and loading flag to the screen as StateFlows. User intents
 * are forwarded to the repository on the screen's coroutine scope.
 */
package no.callelor.feltlogger.features.machine.parser

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import no.callelor.common.model.BoxName
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.machine.parser.intent.ParserIntent
import no.callelor.feltlogger.features.machine.parser.intent.ParserUiModel
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class ParserViewModel(
    private val repository: ParserRepository,
    private val arguments: ParserViewArguments
) : ScopedScreenModel() {

    /**
     * Parsing starts only when the first collector subscribes and stops 5000 ms after the last one
     * leaves. Until a result arrives, collectors read BoxName().
     */
    val results: StateFlow<ModelResult<ParserUiModel>> = repository.parseFile(
        fileName = arguments.fileName,
        filePath = arguments.filePath,
        ssid = arguments.ssid
    ).stateIn(
        scope = scope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = BoxName()
    )

    /**
     * Reads false until loadingFlow emits, and uses the same 5000 ms sharing window as results.
     */
    val visible: StateFlow<Boolean> = repository.loadingFlow
        .stateIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = false
        )

    /** The screen's name for [handleIntent]. */
    operator fun invoke(intent: ParserIntent) = handleIntent(intent)

    fun handleIntent(intent: ParserIntent) {
        // Each intent runs in its own coroutine, so this returns at once and calls can overlap.
        // The coroutines are cancelled along with scope.
        scope.launch {
            repository.handleIntent(intent)
        }
    }
}
