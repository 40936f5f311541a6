/*
 * The LoginEvent the editor's event flow holds before any save attempt.
 */
package no.callelor.feltlogger.features.adminsetting.edit.login

object Idle : LoginEvent()
