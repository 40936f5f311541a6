/*
 * For ProducedAndForwarded jobs: status.e() true, status.d() false.
 */
package no.callelor.feltlogger.datasources.signing

data object WaitingForHarvesterSign : SigningState()
