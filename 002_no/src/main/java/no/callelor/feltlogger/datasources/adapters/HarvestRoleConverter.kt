/*
 * Maps stored Long codes to HarvestRole constants by each constant's value, and maps constants
 * back to their value.
 */
package no.callelor.feltlogger.datasources.adapters

import b.a.a.b_2
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole

internal class HarvestRoleConverter : b_2<HarvestRole, Long> {

    /**
     * An unknown code becomes NotSet instead of throwing.
     */
    override fun a(value: Long) =
        HarvestRole.values().find { it.value == value } ?: HarvestRole.NotSet

    override fun b(value: HarvestRole): Long = value.value
}
