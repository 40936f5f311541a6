/*
 * Confirmation dialog for all-produced, with a title and a non-null intent overriding the base
 * properties.
 */
package no.callelor.feltlogger.features.job.action

internal data class ConfirmAllProduced(
    override val title: String,
    override val intent: Intent
) : ConfirmDialog(title, intent)
