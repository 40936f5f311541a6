/*
 * Sealed base of the actions passed to AttachmentSync.handleIntent by the view model.
 */
package no.callelor.feltlogger.features.job.loading

sealed class AttachmentIntent
