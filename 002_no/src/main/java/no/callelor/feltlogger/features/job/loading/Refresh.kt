/*
 * Intent to reload attachments, carrying whether the slow-internet refresh is wanted.
 */
package no.callelor.feltlogger.features.job.loading

data class Refresh(val refreshWithSlowInternet: Boolean) : AttachmentIntent()
