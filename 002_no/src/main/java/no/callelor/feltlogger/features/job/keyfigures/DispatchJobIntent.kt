package no.callelor.feltlogger.features.job.keyfigures

import no.callelor.feltlogger.features.job.keyfigures.model.JobAction

/** Routes a job intent to the view model's repository. */
internal class DispatchJobIntent(
	private val jobViewModel: KeyFiguresViewModel,
	private val action: JobAction,
) {
	/**
	 * The action is fixed at construction, so each call sends the same intent again.
	 */
	suspend operator fun invoke() {
		jobViewModel.repository.handleIntent(action)
	}
}
