/*
 * Adapts an upstream flow into screen results by treating each emitted value as a Result2 and
 * converting it into a BoxName, ErrorState2 or SuccessResult2, which is then pushed to the wrapped
 * collector. Header texts come from the repository's resource provider and the JobDb settings, and
 * the same provider builds the success payload.
 */
package no.callelor.feltlogger.features.job.keyfiguresdetail

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.BoxName
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.ErrorState2
import no.callelor.common.model.LoadingResult
import no.callelor.common.model.ModelResult
import no.callelor.common.model.Result2
import no.callelor.common.model.SuccessResult
import no.callelor.common.model.SuccessResult2
import no.callelor.service.ErrorMessages
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.datasources.adapters.model.HarvestRoleResolver
import no.callelor.feltlogger.keyfigures.KeyFiguresDetailViewModel as KeyFiguresContent
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.KeyFiguresDetailUiModel

/**
 * Maps each loading, error or success result from the upstream flow to a key figures UI state
 * and emits it downstream. Empty titles and subtitles fall back to the provider's primary text
 * and the supplier name.
 */
class KeyFiguresStateCollector<T>(
    private val collector: FlowCollector<ModelResult<KeyFiguresDetailUiModel>>,
    private val repository: KeyFiguresDetailViewModel,
    private val settings: JobDb,
    private val searchKey: String?
) : FlowCollector<T> {
    /**
     * Only the type argument of this cast is unchecked, so an upstream value that is not a Result2
     * at all fails here with ClassCastException.
     */
    override suspend fun emit(value: T) {
        collector.emit(
            when (val result = value as Result2<KeyFiguresContent>) {
                LoadingResult -> {
                    val primary = repository.resourceProvider.loadPrimary()
                    BoxName(primary = primary, secondary = settings.originalSupplierName)
                }
                is ErrorResult -> {
                    val provider = repository.resourceProvider
                    val primary = provider.loadPrimary()
                    val secondary = settings.originalSupplierName
                    // The message comes from ErrorMessages for the throwable, and falls back to
                    // the provider's secondary text when that lookup returns null.
                    ErrorState2(
                        uiMessage = ErrorMessages.messageFor(result.throwable)
                            ?: provider.loadSecondary(),
                        error = result.throwable,
                        primary = primary,
                        secondary = secondary
                    )
                }
                is SuccessResult -> {
                    result.data.run {
                        // ifEmpty replaces only a zero-length title, so a title made of spaces is
                        // kept as it is.
                        val primary = title.ifEmpty {
                            repository.resourceProvider.loadPrimary()
                        }
                        val secondary = subtitle.ifEmpty {
                            settings.originalSupplierName
                        }
                        // The last flag is true whenever a search key was given, even an empty
                        // one. The harvester flag is resolved from settings again on every
                        // emission.
                        SuccessResult2(
                            data = repository.resourceProvider.loadKeyFigures(
                                this,
                                HarvestRoleResolver.isHarvester(settings),
                                searchKey != null
                            ),
                            primary = primary,
                            secondary = secondary
                        )
                    }
                }
            }
        )
    }
}
