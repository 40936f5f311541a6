/*
 * Holds a proto3 message with three string fields and a repeated list of ticket id strings. It
 * gives the message value equality, a cached hash and a readable text form. Its companion ADAPTER,
 * a MeasuringTicketsAdapter, is also passed to the base constructor.
 */
package no.callelor.feltlogger.keyfigures

import l.f_2
import obfshim.*

class KeyFiguresDetailMeasuringTickets(
        val title: String = "",
        val info: String = "",
        val lastMeasure: String = "",
        ticketIds: List<String> = emptyList(),
        unknownFields: f_2 = f_2.b
): com.b.a.r(ADAPTER, unknownFields) {
    // The constructor argument is not kept as given: the property holds what com.b.a.a.b_2.a
    // returns for it under the name "ticketIds", and equals, hashCode, toString and the adapter
    // all read this property.
    val ticketIds: List<String> = com.b.a.a.b_2.a("ticketIds", ticketIds)

    override fun equals(other: Any?) = if(other === this) true
    else if(other !is KeyFiguresDetailMeasuringTickets) false
    else if(a() != other.a()) false
    else if(title != other.title) false
    else if(info != other.info) false
    else if(lastMeasure != other.lastMeasure) false
    else if(ticketIds != other.ticketIds) false
    else true

    override fun hashCode(): Int {
        // The hash is cached in the base message; 0 means it has not been computed yet.
        var result = super.a
        if(result == 0) {
            result = a().hashCode()
            // Each step multiplies by 37 and adds the next field; for a default instance, where ""
            // hashes to 0 and an empty list to 1, this yields a().hashCode() * 1874161 + 1, with
            // Int overflow wrapping.
            result = result * 37 + title.hashCode()
            result = result * 37 + info.hashCode()
            result = result * 37 + lastMeasure.hashCode()
            result = result * 37 + ticketIds.hashCode()
            super.a = result
        }
        return result
    }

    override fun toString(): String {
        val components = ArrayList<String>()
        components.add("title=" + com.b.a.a.b_2.a(title))
        components.add("info=" + com.b.a.a.b_2.a(info))
        components.add("lastMeasure=" + com.b.a.a.b_2.a(lastMeasure))
        // The three strings always appear, even when empty, but ticketIds is left out while the
        // list is empty.
        if(ticketIds.isNotEmpty()) components.add("ticketIds=" + com.b.a.a.b_2.a(ticketIds))
        return components.joinToString(", ", "PBKeyFiguresDetailMeasuringTickets{", "}")
    }

    companion object {
        @JvmField val ADAPTER: com.b.a.w<KeyFiguresDetailMeasuringTickets> = MeasuringTicketsAdapter(com.b.a.f_2.LENGTH_DELIMITED, KeyFiguresDetailMeasuringTickets::class, com.b.a.ag.PROTO_3)

        private const val serialVersionUID: Long = 0L
    }
}
