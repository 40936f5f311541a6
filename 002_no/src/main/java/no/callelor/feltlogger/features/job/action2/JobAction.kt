/*
 * Sealed root for job actions, letting when expressions be exhaustive.
 */
package no.callelor.feltlogger.features.job.action2

sealed class JobAction
