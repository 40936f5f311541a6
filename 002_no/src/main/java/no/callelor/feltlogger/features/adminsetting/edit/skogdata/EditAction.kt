/*
 * Sealed root of the edit actions, so a when over an action can cover every case without an else.
 */
package no.callelor.feltlogger.features.adminsetting.edit.skogdata

sealed class EditAction
