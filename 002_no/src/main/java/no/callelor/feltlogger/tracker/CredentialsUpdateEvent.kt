/*
 * Singleton event that makes WorkerEventProcessor call the credential updater; its when branch
 * matches it via equals.
 */
package no.callelor.feltlogger.tracker

object CredentialsUpdateEvent: WorkerEvent() {
    override fun toString(): String {
        return "WorkerUpdateCredentialsWorker"
    }

    /**
     * Constant hash agrees with equals, since the object has one instance.
     */
    override fun hashCode(): Int {
        return 102332819
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CredentialsUpdateEvent) {
            return false
        }
        return true
    }
}
