/*
 * Sealed base of report actions, letting when expressions over them be exhaustive.
 */
package no.callelor.feltlogger.pickup

sealed class ReportAction
