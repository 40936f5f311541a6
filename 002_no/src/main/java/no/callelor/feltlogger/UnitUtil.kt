package no.callelor.feltlogger

/**
 * Helper that returns [Unit].
 */
internal object UnitUtil {
    /**
     * Returns Unit for callers needing an explicit value.
     */
    fun unitValue() = Unit
}
