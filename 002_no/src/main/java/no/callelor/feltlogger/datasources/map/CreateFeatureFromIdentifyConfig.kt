/*
 * Holds the identify candidates and new-feature default values taken from a map view model.
 */
package no.callelor.feltlogger.datasources.map

import no.callelor.common.IdentifyCandidate

data class CreateFeatureFromIdentifyConfig(
    val ops: List<IdentifyCandidate>,
    val newFeatureDefaults: Map<String, String>
)
