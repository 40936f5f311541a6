/*
 * Exposes the key figures and detail screen states as StateFlows, and forwards detail actions to
 * the detail source. Both flows are shared in the ScopedScreenModel's scope and start as a bare
 * ScaffoldState until upstream emits. They stop collecting 5 s after the last subscriber leaves
 * and resume on the next one.
 */
package no.callelor.feltlogger.features.job.keyfigures

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import no.callelor.common.model.ModelResult
import no.callelor.common.model.ScaffoldState
import no.callelor.feltlogger.features.job.keyfigures.model.KeyFiguresUiModel
import no.callelor.feltlogger.features.job.keyfiguresdetail.KeyFiguresDetailViewModel
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.KeyFiguresAction
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.KeyFiguresDetailUiModel
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class KeyFiguresViewModel(
	internal val repository: KeyFiguresRepository,
	private val detailRepository: KeyFiguresDetailViewModel,
) : ScopedScreenModel() {

	// Stops collecting 5 s after the last subscriber is gone.
	val keyFiguresState: StateFlow<ModelResult<KeyFiguresUiModel>> =
		repository.stateFlow().stateIn(
			scope = scope,
			started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 5000),
			initialValue = ScaffoldState(),
		)

	/**
	 * Same sharing rules as keyFiguresState, but upstream is the detail source's loadKeyFigures
	 * flow.
	 */
	val detailState: StateFlow<ModelResult<KeyFiguresDetailUiModel>> =
		detailRepository.loadKeyFigures().stateIn(
			scope = scope,
			started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 5000),
			initialValue = ScaffoldState(),
		)

	fun handleIntent(intent: KeyFiguresAction) {
		// The launch lets non-suspending callers send an intent and return at once. Intents sent
		// back to back may therefore complete in any order.
		scope.launch {
			detailRepository.handleIntent(intent)
		}
	}
}
