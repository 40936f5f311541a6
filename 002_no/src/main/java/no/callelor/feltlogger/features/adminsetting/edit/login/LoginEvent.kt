/*
 * Sealed root of the save events the login editor pushes into its form flow.
 */
package no.callelor.feltlogger.features.adminsetting.edit.login

sealed class LoginEvent
