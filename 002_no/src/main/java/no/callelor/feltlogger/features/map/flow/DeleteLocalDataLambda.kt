/*
 * Suspending function object that calls observeLoadingState on the view model's data source and
 * finishes when that call returns.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.CoroutineScope

internal class DeleteLocalDataLambda(
    private val viewModel: MapViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dataSource.observeLoadingState()
    }
}
