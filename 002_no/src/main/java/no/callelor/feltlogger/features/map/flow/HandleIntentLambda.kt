/*
 * Routes one map intent when invoked. Intents with debounceIntent set are emitted onto the view
 * model's events stream, and all others go straight to the data source's handleIntent.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.CoroutineScope
import no.callelor.feltlogger.features.map.ui.MapIntent

internal class HandleIntentLambda(
    private val viewModel: MapViewModel,
    private val intent: MapIntent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (intent.debounceIntent) {
            viewModel.events.emit(intent)
        } else {
            viewModel.dataSource.handleIntent(intent)
        }
    }
}
