/*
 * Maps each Preferences snapshot to one nullable Boolean for the route go-through setting and
 * emits it downstream.
 */
package no.callelor.feltlogger.datasources.flow

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class BooleanFallbackCollector<T>(
    private val downstream: FlowCollector<Boolean?>,
    private val localDb: SettingsRepository
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences

        val routeGoThrough = preferences[localDb.getRouteGoThroughState()]
        // The fallback applies only to an absent key, so a stored false still emits false.
        val returnValue = routeGoThrough ?: localDb.isRouteGoThroughCachedFlag()

        downstream.emit(returnValue)
    }
}
