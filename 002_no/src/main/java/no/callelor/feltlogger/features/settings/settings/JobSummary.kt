package no.callelor.feltlogger.features.settings.settings

import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.first
import no.callelor.feltlogger.datasources.flow.SettingsRepository

/**
 * The texts the settings screen shows about sending the device's data: the state of the last
 * upload, and what is under way.
 */
class JobSummary(internal val settings: SettingsRepository) {

    /** When the track log was last sent, or that it has not been sent yet. */
    suspend fun summary(): String {
        // The native side answers 0 (1 January 1970) while nothing was sent.
        val last = settings.observeSettings().first().dateOfLastTrackUpload?.takeIf { it.time > 0 }
            ?: return "Map data not sent yet"
        return "Map data last sent " + SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(last)
    }

    fun pendingSummary(): String = "Map data is waiting to be sent"

    fun progressSummary(): String = "Sending map data..."

    fun fallbackSummary(): String = "The map data kept on the device could not be deleted"

    fun uploadSummary(): String = "Uploading sync databases..."

    /** [result] is what the upload answered. */
    fun uploadedSummary(result: String): String =
        if (result.isBlank()) "Sync databases uploaded" else "Sync databases uploaded: $result"
}
