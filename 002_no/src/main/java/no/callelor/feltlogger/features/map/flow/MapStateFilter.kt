/*
 * Maps a job state and a precomputed flag to a Boolean. Loading and no-job states always pass, a
 * feature job passes only when the flag is true, and a section image job never passes.
 */
package no.callelor.feltlogger.features.map.flow

import no.callelor.feltlogger.datasources.map.state.Job as FeatureRequest
import no.callelor.feltlogger.datasources.map.state.Loading as LoadingState
import no.callelor.feltlogger.datasources.map.state.MapJobState
import no.callelor.feltlogger.datasources.map.state.NoJobSelected
import no.callelor.feltlogger.datasources.map.state.SectionImageJob

internal class MapStateFilter {
    suspend operator fun invoke(state: MapJobState, result: Boolean) = when (state) {
        LoadingState, NoJobSelected -> true
        is FeatureRequest -> result
        is SectionImageJob -> false
    }
}
