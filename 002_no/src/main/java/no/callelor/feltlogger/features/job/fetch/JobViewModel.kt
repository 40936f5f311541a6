/*
 * Holds the job screen's state: jobs exposes the repository's result stream as a StateFlow, and
 * handleIntent forwards user actions to the repository on the model's scope.
 */
package no.callelor.feltlogger.features.job.fetch

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import no.callelor.common.model.LoadingState
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.job.forestfire.ForestFireUiModel
import no.callelor.feltlogger.features.job.forestfire.JobAction
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class JobViewModel(private val source: ForestFireRepository) : ScopedScreenModel() {

	/**
	 * Starts as LoadingState; the upstream fetch stays active for 5 seconds after the last
	 * collector leaves, so a short gap between collectors does not restart it.
	 */
	val jobs: StateFlow<ModelResult<ForestFireUiModel>> =
		source.fetchJob().stateIn(scope, SharingStarted.WhileSubscribed(5000), LoadingState())

	fun handleIntent(action: JobAction) {
		scope.launch {
			source.handleIntent(action)
		}
	}

}
