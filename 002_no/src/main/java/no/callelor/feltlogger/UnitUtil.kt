package no.callelor.feltlogger

/**
 * Helper that returns [Unit]; the container hands a new one to each caller (AppLifecycleObserver).
 */
class UnitUtil {
    /**
     * Returns Unit for callers needing an explicit value.
     */
    fun unitValue() = Unit
}
