/*
 * A TicketIntent that carries one ticket id as a string.
 */
package no.callelor.feltlogger.features.job.measurementticket.list.intent

data class GoToTicketDetails(val id: String) : TicketIntent() {

}
