/*
 * Search-state event emitted while a picked job is being added.
 */
package no.callelor.feltlogger.features.job.cache

data object AddingState : PickJobEvent() {
    override fun toString() = "Adding"
}
