/*
 * A TicketIntent carrying a filter's position; buildModel creates one per filter.
 */
package no.callelor.feltlogger.features.job.measurementticket.list.intent

data class PickFilterIndex(val index: Int) : TicketIntent() {

}
