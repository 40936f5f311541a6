package no.callelor.feltlogger.datasources.adapters.model

import no.callelor.feltlogger.core.AttachmentLocalDb

/**
 * True for SERVER and SERVER_AND_BOX; BOX and ONLY_APP count as not server hosted.
 */
fun isServerHosted(attachment: AttachmentLocalDb): Boolean =
    attachment.syncStatus == AttachmentLocation.SERVER ||
        attachment.syncStatus == AttachmentLocation.SERVER_AND_BOX

/**
 * For example "a", "b", "c" gives "a_b_c".
 */
internal fun joinWithUnderscores(first: String, second: String, third: String): String {
    return first + "_" + second + "_" + third
}

/**
 * The attachment sharing rules under the name the attachment list calls them by.
 */
object SharingRules {
    fun isServerHosted(attachment: AttachmentLocalDb): Boolean =
        no.callelor.feltlogger.datasources.adapters.model.isServerHosted(attachment)
}
