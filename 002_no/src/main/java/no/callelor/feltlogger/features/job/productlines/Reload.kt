/*
 * A singleton job event without data, like Finish.
 */
package no.callelor.feltlogger.features.job.productlines

data object Reload : JobEvent()
