/*
 * Sealed root of the navigation and signing actions a button can trigger.
 */
package no.callelor.feltlogger.features.job.action3

sealed class JobAction()
