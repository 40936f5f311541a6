package no.callelor.feltlogger

import androidx.compose.ui.window.ApplicationScope

/**
 * Calls [ApplicationScope.exitApplication] on the given scope.
 */
private class ExitApplicationReference(
    private val receiver: ApplicationScope,
) : () -> Unit {
    /**
     * Wraps exit as a plain function value for callers expecting () -> Unit.
     */
    override fun invoke() {
        receiver.exitApplication()
    }
}
