/*
 * Singleton event that makes WorkerEventProcessor start the location tracker;
 * WorkerTriggerImpl.startWork emits it.
 */
package no.callelor.feltlogger.tracker

object ForegroundLocationEvent: WorkerEvent() {
    override fun toString(): String {
        return "ForeGroundDeviceLocation"
    }

    /**
     * Constant hash agrees with equals, since the object has one instance.
     */
    override fun hashCode(): Int {
        return -716688050
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ForegroundLocationEvent) {
            return false
        }
        return true
    }
}
