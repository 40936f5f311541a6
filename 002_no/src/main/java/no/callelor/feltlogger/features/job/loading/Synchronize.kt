package no.callelor.feltlogger.features.job.loading

/**
 * Intent to synchronize the attachments of one order within one organization.
 */
data class Synchronize(val orgNum: String, val orderId: String) : AttachmentIntent()
