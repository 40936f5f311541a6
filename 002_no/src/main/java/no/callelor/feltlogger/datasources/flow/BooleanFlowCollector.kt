/*
 * For each Preferences snapshot, emits the stored maps blending flag, or computes, persists and
 * emits a default when the key is absent.
 */
package no.callelor.feltlogger.datasources.flow

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class BooleanFlowCollector<T>(
    private val downstream: FlowCollector<Boolean?>,
    private val localDb: SettingsRepository
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences

        val blendingState = preferences[localDb.getMapsBlendingState()]
        if (blendingState != null) {
            downstream.emit(blendingState)
        } else {
            // No stored value yet: compute a default, persist it, then emit it
            val canBlend = BlendingCheck.canBlend()
            localDb.setMapsGraphicsBlending(canBlend)
            // Emits the computed value directly rather than re-reading it from preferences, so
            // this emission does not wait on the stored key.
            downstream.emit(canBlend)
        }
    }
}
