package no.callelor.feltlogger.features.job.action

import app.resources.AppRes
import app.resources.DefaultHolder
import app.resources.errorMessageRequest
import app.resources.reportUploadSuccess
import app.resources.uploadFailed
import no.callelor.common.model.source.DataSource

/**
 * The job menu's toast texts, in the user's language: the upload outcome of the menu's track log and
 * map actions, and the text of a failed request.
 */
class DeviationSaver(private val dataSource: DataSource) {

    /** Shown when an upload or download from the job menu went through. */
    suspend fun successMessage(): String = dataSource.get(AppRes.S.reportUploadSuccess)

    /** Shown when an upload or download from the job menu did not go through. */
    suspend fun statusMessage(): String = dataSource.get(AppRes.S.uploadFailed)

    /** The error's own message, or the generic failed-request text when it has none. */
    suspend fun errorMessage(e: Throwable): String =
        e.message?.takeIf { it.isNotBlank() } ?: dataSource.get(DefaultHolder.errorMessageRequest)
}
