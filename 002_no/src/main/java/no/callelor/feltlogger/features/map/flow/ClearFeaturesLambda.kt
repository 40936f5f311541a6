/*
 * Suspending function object that, when run with a coroutine scope, calls observeSelection on the
 * view model's data source.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.CoroutineScope

internal class ClearFeaturesLambda(
    private val viewModel: MapViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dataSource.observeSelection()
    }
}
