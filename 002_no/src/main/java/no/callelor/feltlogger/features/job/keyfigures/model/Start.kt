/*
 * Payload-free JobAction, declared as a plain object unlike Finish and SwitchType.
 */
package no.callelor.feltlogger.features.job.keyfigures.model

object Start : JobAction()
