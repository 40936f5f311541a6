/*
 * Holds the proto3 message mobile.PBMeasurementTicketsViewModel: an optional DataTable, an
 * optional CardList, a list of KeyFiguresFilter entries and a Float updated. unknownFields and the
 * companion's ADAPTER are passed to the base class r at construction. equals, hashCode and
 * toString all use the same four fields, and equals and hashCode also use the value returned by
 * a().
 */
package no.callelor.feltlogger.keyfigures

import com.b.a.ag
import com.b.a.r
import com.b.a.w
import com.b.a.a.b_2
import no.callelor.common.proto.CardList
import no.callelor.common.proto.DataTable
import obfshim.*

class PBMeasurementTicketsViewModel( val dataTable : DataTable? = null, val cards : CardList? = null, filter : List<KeyFiguresFilter> = emptyList(), val updated : Float = 0.0f, unknownFields : l.f_2 = l.f_2.b) : r(ADAPTER, unknownFields)
{
    // The constructor argument is not stored as given; the property keeps what b_2.a returns for
    // it under the name "filter".
    val filter : List<KeyFiguresFilter> = b_2.a("filter", filter)
    override fun equals(other: Any?) =
            when {
                other === this -> true
                other !is PBMeasurementTicketsViewModel -> false
                // The value from a() is compared before the declared fields, so two instances with
                // equal fields but different a() results are not equal.
                a() != other.a() -> false
                dataTable != other.dataTable -> false
                cards != other.cards -> false
                filter != other.filter -> false
                updated != other.updated -> false
                else-> true
            }
    // The hash is cached in the base class; 0 means not yet computed.
    override fun hashCode() : Int
    {
        var result = super.a
        if (result == 0)
        {
            result = a().hashCode()
            // Example: with both optionals null, the hash becomes ((a().hashCode()*37+0)*37+0)*37
            // plus the filter hash, then times 37 plus the updated hash. A result of exactly 0 is
            // never kept and is recomputed on each call.
            result = result * 37 + (dataTable?.hashCode() ?: 0)
            result = result * 37 + (cards?.hashCode() ?: 0)
            result = result * 37 + filter.hashCode()
            result = result * 37 + updated.hashCode()
            super.a = result
        }
        return result
    }
    override fun toString() =
            mutableListOf<String>().apply {
                dataTable?.let { add("dataTable=$it") }
                cards?.let { add("cards=$it") }
                if (filter.isNotEmpty())
                {
                    add("filter=$filter")
                }
                add("updated=$updated")
            }.joinToString(separator = ", ", prefix = "PBMeasurementTicketsViewModel{", postfix = "}")

    companion object
    {
        @JvmField
        val ADAPTER : w<PBMeasurementTicketsViewModel> = PBMeasurementTicketsViewModelAdapter(com.b.a.f_2.LENGTH_DELIMITED, PBMeasurementTicketsViewModel::class, ag.PROTO_3)

        private const val serialVersionUID : Long = 0L
    }
}
