/*
 * Payload-free action, one of the JobAction subtypes, declared as a data object.
 */
package no.callelor.feltlogger.features.job.keyfigures.model

data object Finish : JobAction()
