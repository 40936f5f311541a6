/*
 * Suspending function object that calls observeFeatureStream on the view model's selection source
 * and finishes when that call returns.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.CoroutineScope

internal class ClearJobsLambda(
    private val viewModel: MapViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selectionSource.observeFeatureStream()
    }
}
