/*
 * For ProducedAndForwarded jobs: status.d() true, status.e() false.
 */
package no.callelor.feltlogger.datasources.signing

data object WaitingForForwarderSign : SigningState()
