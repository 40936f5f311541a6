/*
 * Holds display text for the measuring-tickets card plus an optional action, and toString prints
 * all four fields.
 */
package no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel

data class MeasuringTicketsCard(
    val info: String,
    val lastMeasure: String,
    val showMore: String,
    val intent: KeyFiguresAction?
) {
    override fun toString(): String =
        "MeasuringTickets(info=$info, lastMeasure=$lastMeasure, showMore=$showMore, intent=$intent)"
}
