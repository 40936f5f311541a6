/*
 * Holds two optional ChartData values, producedChart and forwardedChart, as an immutable message
 * whose encoding is done by the shared ADAPTER passed to the superclass. equals, hashCode and
 * toString all cover the same two fields, and the first two also cover a(), so equals and hashCode
 * agree.
 */
package no.callelor.feltlogger.keyfigures

import com.b.a.ag
import no.callelor.common.proto.ChartData
import obfshim.*

class PBKeyFiguresDetailProductionCharts(
    val producedChart: ChartData? = null,
    val forwardedChart: ChartData? = null,
    unknownFields: l.f_2 = l.f_2.b
) : com.b.a.r(ADAPTER, unknownFields) {
    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: com.b.a.w<PBKeyFiguresDetailProductionCharts> =
            PBKeyFiguresDetailProductionChartsAdapter(com.b.a.f_2.LENGTH_DELIMITED, PBKeyFiguresDetailProductionCharts::class, ag.PROTO_3)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PBKeyFiguresDetailProductionCharts) return false
        return a() == other.a() &&
                producedChart == other.producedChart &&
                forwardedChart == other.forwardedChart
    }

    // The hash is cached in super.a, with 0 meaning not yet computed, and null charts hash to 0.
    // For example, with both charts null and a().hashCode() equal to 1, the steps give 1, then 37,
    // then 1369.
    override fun hashCode(): Int {
        var result = super.a
        if (result == 0) {
            result = a().hashCode()
            result = result * 37 + producedChart.hashCode()
            result = result * 37 + forwardedChart.hashCode()
            super.a = result
        }
        return result
    }

    // Null charts are left out, so an instance with no charts prints as
    // PBKeyFiguresDetailProductionCharts{}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        producedChart?.let { result += """producedChart=${it}""" }
        forwardedChart?.let { result += """forwardedChart=${it}""" }
        return result.joinToString(prefix = "PBKeyFiguresDetailProductionCharts{", separator = ", ", postfix = "}")
    }

}
