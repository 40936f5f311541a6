/*
 * Sealed root of GoToTicketDetails, NavigateTo and PickFilterIndex, so a when over it can be
 * exhaustive.
 */
package no.callelor.feltlogger.features.job.measurementticket.list.intent

sealed class TicketIntent
