/*
 * Holds the enabled feature names in memory only, in one state flow; observe maps that set to one
 * Boolean per feature.
 */
package no.callelor.library.store.feature

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * The features turned on for this session, by name.
 */
class FeatureStore {
    private val enabled = MutableStateFlow<Set<String>>(emptySet())

    fun setEnabled(feature: String, on: Boolean) {
        // Adding a name already present, or removing an absent one, leaves the set unchanged.
        enabled.value = if (on) enabled.value + feature else enabled.value - feature
    }

    fun isEnabled(feature: String): Boolean = feature in enabled.value

    fun observe(feature: String): Flow<Boolean> = enabled.map { feature in it }
}
