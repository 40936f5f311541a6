/*
 * Screen state holding a message, button text and job action; showBadge feeds the settings badge.
 */
package no.callelor.feltlogger.features.job.model

data class NoClientLoggedIn(
    val message: String,
    val buttonText: String,
    val intent: JobAction,
    val showBadge: Boolean
): ScreenState(showBadge)
