/*
 * Signed state that counts as both harvester and forwarder signed.
 */
package no.callelor.feltlogger.datasources.signing

data object Signed : SigningState()
