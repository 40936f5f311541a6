/*
 * Holds a message for the failed layers case. Two instances are equal exactly when their messages
 * are equal, and the hash is the message's hash, so equal states collapse in sets and in
 * distinct-until-changed flows.
 */
package no.callelor.feltlogger.datasources.map.fetch

/**
 * The download finished, but some layers failed.
 */
class SuccessButFailedLayers(
    val message: String
) : DownloadState() {
    override fun toString(): String {
        return "SuccessButFailedLayers(message=$message)"
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is SuccessButFailedLayers) return false

        if (message != other.message) return false

        return true
    }
}
