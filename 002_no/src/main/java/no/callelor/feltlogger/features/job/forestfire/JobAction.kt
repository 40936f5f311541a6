/*
 * Base of the actions items carry, such as NavigateTo and ShowPdf.
 */
package no.callelor.feltlogger.features.job.forestfire

sealed class JobAction
