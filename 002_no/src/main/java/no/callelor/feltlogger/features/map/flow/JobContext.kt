/*
 * Bundles a job's identifier, its create-feature candidates and string defaults for new features.
 */
package no.callelor.feltlogger.features.map.flow

import no.callelor.common.IdentifyCandidate

/**
 * The private identifier still takes part in the generated equals, hashCode and toString.
 */
data class JobContext(
    private val jobIdentifier: JobIdentifier?,
    val createFeatureOps: List<IdentifyCandidate>,
    val newFeatureDefaults: Map<String, String>,
)
