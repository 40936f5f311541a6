/*
 * Sealed root for these actions; the shown subtypes are Start, Finish, SwitchType and NavigateTo.
 */
package no.callelor.feltlogger.features.job.keyfigures.model

sealed class JobAction
