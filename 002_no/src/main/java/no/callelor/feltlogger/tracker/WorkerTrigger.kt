/*
 * Starts background work; the shown implementation emits a foreground-location event and returns
 * true.
 */
package no.callelor.feltlogger.tracker

interface WorkerTrigger {
    fun startWork(): Boolean
}
