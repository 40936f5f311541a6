/*
 * Returned when a required harvester part lacks job.allProduced, checked before forwarding.
 */
package no.callelor.feltlogger.datasources.signing

data object AllProducedNotSet : SigningState()
