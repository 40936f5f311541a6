/*
 * Download state holding a message for a finished download. Equality and hashing compare the
 * message only, so equal texts give equal states.
 */
package no.callelor.feltlogger.datasources.map.fetch

class Success(
    val message: String
) : DownloadState() {
    override fun toString(): String {
        return "Success(message=$message)"
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is Success) return false

        if (message != other.message) return false

        return true
    }
}
