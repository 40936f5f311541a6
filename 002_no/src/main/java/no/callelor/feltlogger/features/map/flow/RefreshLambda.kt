/*
 * Suspending function object that, when invoked, calls onMapUnloaded on the view model's data
 * source.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.CoroutineScope

internal class RefreshLambda(
    private val viewModel: MapViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dataSource.onMapUnloaded()
    }
}
