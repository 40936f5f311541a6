/*
 * Role state listing a role, its type, a warning flag, the options that can be picked and whether
 * one is picked.
 */
package no.callelor.feltlogger.features.job.action

import no.callelor.feltlogger.datasources.adapters.model.HarvestRole as JobRole

internal data class RolePicker(
    val id: String,
    val role: String,
    val type: JobRole,
    val warning: Boolean,
    val rolesToPick: RoleToPick,
    val rolePicked: Boolean
) : RoleState()
