/*
 * Holds a proto3 message of eight optional InfoCard fields, each of which may be null. equals
 * checks a() first and then the cards in declaration order, and hashCode folds them in that same
 * order. toString lists only the cards that are set. The companion ADAPTER, a
 * PBKeyFiguresDetailProductionAdapter, is passed to the base constructor.
 */
package no.callelor.feltlogger.keyfigures

import l.f_2
import no.callelor.common.cards.InfoCard
import obfshim.*

class KeyFiguresDetailProduction(
        val producedCard: InfoCard? = null,
        val contractedCard: InfoCard? = null,
        val forwardedCard: InfoCard? = null,
        val transportedCard: InfoCard? = null,
        val measurementCard: InfoCard? = null,
        val measuredExtWreckCard: InfoCard? = null,
        val wreckCard: InfoCard? = null,
        val downgradeCard: InfoCard? = null,
        unknownFields: f_2 = f_2.b
): com.b.a.r(ADAPTER, unknownFields) {
    // Equality needs a() to match and all eight cards to match, so two instances with every card
    // null differ only when their a() values differ.
    override fun equals(other: Any?) = if(other === this) true
    else if(other !is KeyFiguresDetailProduction) false
    else if(a() != other.a()) false
    else if(producedCard != other.producedCard) false
    else if(contractedCard != other.contractedCard) false
    else if(forwardedCard != other.forwardedCard) false
    else if(transportedCard != other.transportedCard) false
    else if(measurementCard != other.measurementCard) false
    else if(measuredExtWreckCard != other.measuredExtWreckCard) false
    else if(wreckCard != other.wreckCard) false
    else if(downgradeCard != other.downgradeCard) false
    else true

    override fun hashCode(): Int {
        // The hash is cached in the base message; 0 means it has not been computed yet.
        var result = super.a
        if(result == 0) {
            result = a().hashCode()
            // Line order matters here: swapping two lines changes the hash while equals stays the
            // same. With only producedCard set, hashing to c, and a() hashing to h, the result is
            // h*37^8 + c*37^7, wrapping on Int overflow.
            result = result * 37 + producedCard.hashCode()
            result = result * 37 + contractedCard.hashCode()
            result = result * 37 + forwardedCard.hashCode()
            result = result * 37 + transportedCard.hashCode()
            result = result * 37 + measurementCard.hashCode()
            result = result * 37 + measuredExtWreckCard.hashCode()
            result = result * 37 + wreckCard.hashCode()
            result = result * 37 + downgradeCard.hashCode()
            super.a = result
        }
        return result
    }

    override fun toString(): String {
        val components = ArrayList<String>()
        // Each card is printed through its own toString and only when non-null, so with only
        // wreckCard set the text is PBKeyFiguresDetailProduction{wreckCard=...}.
        if(producedCard != null) components.add("producedCard=" + producedCard)
        if(contractedCard != null) components.add("contractedCard=" + contractedCard)
        if(forwardedCard != null) components.add("forwardedCard=" + forwardedCard)
        if(transportedCard != null) components.add("transportedCard=" + transportedCard)
        if(measurementCard != null) components.add("measurementCard=" + measurementCard)
        if(measuredExtWreckCard != null) components.add("measuredExtWreckCard=" + measuredExtWreckCard)
        if(wreckCard != null) components.add("wreckCard=" + wreckCard)
        if(downgradeCard != null) components.add("downgradeCard=" + downgradeCard)
        return components.joinToString(", ", "PBKeyFiguresDetailProduction{", "}")
    }

    companion object {
        /**
         * The adapter gets a length-delimited field encoding and PROTO_3 syntax, the same
         * arguments the other key-figure messages pass to their adapters.
         */
        @JvmField val ADAPTER: com.b.a.w<KeyFiguresDetailProduction> = PBKeyFiguresDetailProductionAdapter(com.b.a.f_2.LENGTH_DELIMITED, KeyFiguresDetailProduction::class, com.b.a.ag.PROTO_3)

        private const val serialVersionUID: Long = 0L
    }
}
