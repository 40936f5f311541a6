/*
 * Sealed base for job events, so a when over its subtypes can be exhaustive.
 */
package no.callelor.feltlogger.features.job.productlines

sealed class JobEvent
