/*
 * Sign button state: its text, its enabled flag and the action it triggers.
 */
package no.callelor.feltlogger.features.job.action3

data class SignButton(val title: String, val enabled: Boolean, val intent: JobAction) {
    fun isEnabled(): Boolean = enabled
}
