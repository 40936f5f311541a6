/*
 * Forwarder-only signed state; isForwarderSigned accepts it, isHarvesterSigned does not.
 */
package no.callelor.feltlogger.datasources.signing

data object SignedForwarder : SigningState()
