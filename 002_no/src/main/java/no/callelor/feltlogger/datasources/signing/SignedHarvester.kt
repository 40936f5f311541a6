/*
 * Harvester-only signed state; isHarvesterSigned accepts it, isForwarderSigned does not.
 */
package no.callelor.feltlogger.datasources.signing

data object SignedHarvester : SigningState()
