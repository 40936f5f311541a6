/*
 * One add-files button: its icon, whether enabled, and the intent it sends.
 */
package no.callelor.feltlogger.features.job.loading

data class AddAttachmentButton(
    val enabled: Boolean,
    val icon: AttachmentIcon,
    val intent: AttachmentIntent
)
