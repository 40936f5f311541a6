/*
 * Both sides signed; accepted by isHarvesterSigned and isForwarderSigned alike.
 */
package no.callelor.feltlogger.datasources.signing

data object SignedHarvesterForwarder : SigningState()
