/*
 * Sealed StatusEvent subgroup whose subtypes, Ongoing and Done, describe transfer progress.
 */
package no.callelor.feltlogger.datasources.go.events

sealed class TransferState : StatusEvent()
