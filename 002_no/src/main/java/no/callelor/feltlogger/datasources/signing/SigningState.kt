/*
 * Closed root for the signing outcomes that SigningStateResolver returns here.
 */
package no.callelor.feltlogger.datasources.signing

sealed class SigningState {
}
