/*
 * Sealed root of job states, extended in these files by Job and NoJob.
 */
package no.callelor.feltlogger.features.map.ui

sealed class JobState {
}
