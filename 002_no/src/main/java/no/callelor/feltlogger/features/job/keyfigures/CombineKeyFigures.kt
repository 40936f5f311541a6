/*
 * Maps one Result of the fetched data onto a ModelResult for the key figures screen: an error,
 * loading, empty or success state. Every branch takes its header from the repository's intents and
 * its subtitle from the job database's supplier name, so the states differ only in message or
 * data.
 */
package no.callelor.feltlogger.features.job.keyfigures

import no.callelor.common.model.EmptyState
import no.callelor.common.model.ErrorState
import no.callelor.common.model.ModelResult
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.LoadingResult
import no.callelor.common.model.Result
import no.callelor.common.model.SuccessResult
import no.callelor.common.model.ScaffoldState
import no.callelor.common.model.SuccessState
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.features.job.keyfigures.model.KeyFiguresUiModel
import no.callelor.feltlogger.keyfigures.KeyFiguresViewModel as KeyFiguresData
import no.callelor.service.ErrorMessages

/** Builds the screen state from the fetched key figures and the two display toggles. */
internal class CombineKeyFigures(
	private val repository: KeyFiguresRepository,
	private val jobDb: JobDb,
) {
	/**
	 * The two Boolean flags matter only in the success branch, where they go to loadKeyFigures.
	 */
	suspend operator fun invoke(
		showPerAssortment: Boolean,
		state: Result<KeyFiguresData>,
		sameAssortment: Boolean,
	): ModelResult<KeyFiguresUiModel> {
		val source = repository.intents
		// The when has no else branch, so these three cases must cover every Result. For an error,
		// the ErrorMessages text takes priority, and the intents' subtitle is used when that text
		// is null.
		return when (state) {
			is ErrorResult -> ErrorState(
				header = source.getTitle(),
				subtitle = jobDb.originalSupplierName,
				message = ErrorMessages.messageFor(state.error) ?: source.getSubtitle(),
				exception = state.error,
			)
			is LoadingResult -> ScaffoldState(
				header = source.getTitle(),
				subtitle = jobDb.originalSupplierName,
			)
			is SuccessResult -> {
				val viewModel = state.value
				// A null table, null rows or zero rows all count as empty, and the footer text
				// becomes the message.
				if (viewModel.dataTable?.rows.isNullOrEmpty()) {
					EmptyState(
						header = source.getTitle(),
						subtitle = jobDb.originalSupplierName,
						message = source.getFooter(),
					)
				} else {
					SuccessState(
						header = source.getTitle(),
						subtitle = jobDb.originalSupplierName,
						data = source.loadKeyFigures(viewModel, showPerAssortment, sameAssortment),
					)
				}
			}
		}
	}
}
