/*
 * Stateless action that switches the view type, with no payload.
 */
package no.callelor.feltlogger.features.job.wreckanddowngrade

data object SwitchType : WreckAndDowngradeAction()
