/*
 * Pairs a nullable Int with a JobState, leaving both values unchanged.
 */
package no.callelor.feltlogger.features.job.sync

private val PairingLambda: suspend (Int?, JobState) -> Pair<Int?, JobState> = { value: Int?, state: JobState ->
    value to state
}
