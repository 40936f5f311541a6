/*
 * A singleton job event that carries no data.
 */
package no.callelor.feltlogger.features.job.productlines

data object Finish : JobEvent()
