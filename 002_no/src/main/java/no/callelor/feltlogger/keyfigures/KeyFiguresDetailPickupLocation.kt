/*
 * Holds a proto3 message with two optional nested messages, an InfoCard and a PickupLocation,
 * either of which may be null. Equality, a cached hash and toString cover both fields, and the
 * companion ADAPTER is a PickupLocationAdapter.
 */
package no.callelor.feltlogger.keyfigures

import l.f_2
import no.callelor.common.PickupLocation
import no.callelor.common.cards.InfoCard
import obfshim.*

class KeyFiguresDetailPickupLocation(
        val infoCard: InfoCard? = null,
        val pickupLocation: PickupLocation? = null,
        unknownFields: f_2 = f_2.b
): com.b.a.r(ADAPTER, unknownFields) {
    override fun equals(other: Any?) = if(other === this) true
    else if(other !is KeyFiguresDetailPickupLocation) false
    else if(a() != other.a()) false
    else if(infoCard != other.infoCard) false
    else if(pickupLocation != other.pickupLocation) false
    else true

    override fun hashCode(): Int {
        // The hash is cached in the base message; 0 means it has not been computed yet.
        var result = super.a
        if(result == 0) {
            result = a().hashCode()
            // Kotlin's hashCode on null gives 0, so with both fields absent the result is
            // a().hashCode() * 1369.
            result = result * 37 + infoCard.hashCode()
            result = result * 37 + pickupLocation.hashCode()
            super.a = result
        }
        return result
    }

    override fun toString(): String {
        val components = ArrayList<String>()
        // Null fields are skipped, so an instance with neither set prints as
        // PBKeyFiguresDetailPickupLocation{}.
        if(infoCard != null) components.add("infoCard=" + infoCard)
        if(pickupLocation != null) components.add("pickupLocation=" + pickupLocation)
        return components.joinToString(", ", "PBKeyFiguresDetailPickupLocation{", "}")
    }

    companion object {
        @JvmField val ADAPTER: com.b.a.w<KeyFiguresDetailPickupLocation> = PickupLocationAdapter(com.b.a.f_2.LENGTH_DELIMITED, KeyFiguresDetailPickupLocation::class, com.b.a.ag.PROTO_3)

        private const val serialVersionUID: Long = 0L
    }
}
