/*
 * Sealed base, so a when over these actions can omit else.
 */
package no.callelor.feltlogger.features.adminsetting.edit.action

sealed class AdminEditAction
