/*
 * Singleton intent for closing a dialog, which passes no analytics event to Intent.
 */
package no.callelor.feltlogger.features.job.action

internal data object DialogClose : Intent()
