/*
 * Maps stored Long codes to DeviationStatus constants by each constant's value, and maps constants
 * back to their value.
 */
package no.callelor.feltlogger.datasources.adapters

import b.a.a.b_2
import no.callelor.feltlogger.datasources.adapters.model.DeviationStatus

internal class ForwardStateConverter : b_2<DeviationStatus, Long> {
    /**
     * An unknown code falls back to ProducedAndForwarded instead of throwing. If two constants
     * share a value, the first one declared wins.
     */
    override fun a(value: Long): DeviationStatus =
        DeviationStatus.values().find { it.value == value }
            ?: DeviationStatus.ProducedAndForwarded

    override fun b(value: DeviationStatus): Long = value.value
}
