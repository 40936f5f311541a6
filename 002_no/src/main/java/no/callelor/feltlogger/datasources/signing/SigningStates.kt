/*
 * Collapse a SigningState into per-side signed flags; Signed and SignedHarvesterForwarder satisfy
 * both checks.
 */
package no.callelor.feltlogger.datasources.signing

fun isHarvesterSigned(state: SigningState) = state == Signed
        || state == SignedHarvesterForwarder
        || state == SignedHarvester
fun isForwarderSigned(state: SigningState) = state == Signed
        || state == SignedHarvesterForwarder
        || state == SignedForwarder
