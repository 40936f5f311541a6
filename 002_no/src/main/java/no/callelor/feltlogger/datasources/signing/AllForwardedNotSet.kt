/*
 * Returned when a required forwarder part lacks job.allForwarded.
 */
package no.callelor.feltlogger.datasources.signing

data object AllForwardedNotSet : SigningState()
