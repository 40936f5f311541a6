/*
 * Payload-free JobAction, declared as a data object like Finish.
 */
package no.callelor.feltlogger.features.job.keyfigures.model

data object SwitchType : JobAction()
