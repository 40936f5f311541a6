package no.callelor.library.sync.common.monitor

/**
 * Follows the network state between checks, so a sync starts once when the connection comes back
 * rather than on every check while it is up.
 */
class SyncStatusTracker {
    /** Null until the first check. */
    private var wasOnline: Boolean? = null

    /**
     * Records the state of this check. True only when the program was offline at the last check
     * and is online now; the first check never counts as a return.
     */
    @Synchronized
    fun update(online: Boolean): Boolean {
        val cameBack = wasOnline == false && online
        wasOnline = online
        return cameBack
    }
}
