package no.callelor.feature.request

import no.callelor.common.model.source.DataSource
import no.callelor.common.model.toast.ToastService
import org.jetbrains.compose.resources.StringResource

/**
 * Tells the user about a request a feature made: looks the message up in the user's language
 * through [localDataSource] and shows it as a toast through [remoteSource].
 */
class FeatureRequest(
    private val remoteSource: ToastService,
    private val localDataSource: DataSource,
) {
    /** Shows the message as an info toast and returns the text shown. */
    suspend fun show(message: StringResource, vararg formatArgs: Any): String =
        localDataSource.getString(message, *formatArgs).also { remoteSource.showInfo(it) }
}
