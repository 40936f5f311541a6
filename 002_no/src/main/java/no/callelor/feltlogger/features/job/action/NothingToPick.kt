/*
 * Singleton role state for when there is no role to pick.
 */
package no.callelor.feltlogger.features.job.action

internal data object NothingToPick : RoleState()
