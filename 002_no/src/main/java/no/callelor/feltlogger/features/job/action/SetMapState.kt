/*
 * Intent wrapping one JobRequest as mapState, compared by that value.
 */
package no.callelor.feltlogger.features.job.action

import no.callelor.feltlogger.datasources.map.state.JobRequest

data class SetMapState(val mapState: JobRequest) : Intent()
