/*
 * Sealed base of confirmation dialogs, itself an Intent, holding a title and a nullable intent.
 */
package no.callelor.feltlogger.features.job.action

internal sealed class ConfirmDialog(open val title: String, open val intent: Intent?) : Intent()
