/*
 * Sealed base for actions on the measurement detail screen; NavigateTo and Reload extend it.
 */
package no.callelor.feltlogger.features.job.measurementticket.detail.model

sealed class Intent {
}
