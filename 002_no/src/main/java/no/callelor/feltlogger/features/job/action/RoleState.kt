/*
 * Sealed root of role states, extended by NothingToPick and RolePicker.
 */
package no.callelor.feltlogger.features.job.action

internal sealed class RoleState
