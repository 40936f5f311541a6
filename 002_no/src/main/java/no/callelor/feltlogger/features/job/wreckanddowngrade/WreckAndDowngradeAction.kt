/*
 * Sealed root type for this feature's actions.
 */
package no.callelor.feltlogger.features.job.wreckanddowngrade

sealed class WreckAndDowngradeAction
