/*
 * Map re-download confirmation that narrows its intent to a DownloadMap rather than any Intent.
 */
package no.callelor.feltlogger.features.job.action

internal data class ConfirmReDownloadMap(
    override val title: String,
    override val intent: DownloadMap
) : ConfirmDialog(title, intent)
