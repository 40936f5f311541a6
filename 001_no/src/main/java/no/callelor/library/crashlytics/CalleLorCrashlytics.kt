/*
 * Keeps breadcrumbs in a bounded deque; log and breadcrumbs lock on the same instance.
 */
package no.callelor.library.crashlytics

import no.callelor.library.crash.CrashReporter

/**
 * Keeps the newest [capacity] breadcrumbs in memory, oldest first.
 */
class CalleLorCrashlytics(private val capacity: Int = 50) : CrashReporter {
    private val crumbs = ArrayDeque<String>()

    @Synchronized
    override fun log(message: String) {
        // At capacity 50, a 51st message evicts the oldest first, so the size stays at 50.
        if (crumbs.size == capacity) crumbs.removeFirst()
        crumbs.addLast(message)
    }

    @Synchronized
    fun breadcrumbs(): List<String> = crumbs.toList()
}
