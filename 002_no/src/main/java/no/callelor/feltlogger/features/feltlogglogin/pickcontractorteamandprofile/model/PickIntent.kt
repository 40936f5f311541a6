/*
 * Closed set of actions a picker row or the screen can emit.
 */
package no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile.model

sealed class PickIntent
