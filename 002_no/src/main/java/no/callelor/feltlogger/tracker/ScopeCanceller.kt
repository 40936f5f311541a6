/*
 * Cancels the service's injects, doing nothing while that property is null.
 */
package no.callelor.feltlogger.tracker

import kotlinx.coroutines.cancel

private fun cancelScope(state: TrackerService) {
    state.injects?.let {
        it.cancel()
    }
}
