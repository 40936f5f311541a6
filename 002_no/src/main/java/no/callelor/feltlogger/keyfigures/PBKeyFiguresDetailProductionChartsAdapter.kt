/*
 * Encodes and decodes PBKeyFiguresDetailProductionCharts, whose two optional ChartData fields
 * carry numbers 1 and 2 and are delegated to ChartData.ADAPTER. The counting overload and both
 * writer overloads skip a null chart, and the reader leaves a chart null when its tag never
 * arrives, so absence survives a round trip. Decoding holds the charts in locals until the tag
 * loop finishes and builds the object once.
 */
package no.callelor.feltlogger.keyfigures

import com.b.a.V
import com.b.a.ab
import com.b.a.ae
import com.b.a.ag
import kotlin.reflect.KClass
import no.callelor.common.proto.ChartData
import obfshim.*

class PBKeyFiguresDetailProductionChartsAdapter (fieldEncoding: com.b.a.f_2, type: KClass<PBKeyFiguresDetailProductionCharts>, syntax: ag) : com.b.a.w<PBKeyFiguresDetailProductionCharts>(fieldEncoding, type, "type.googleapis.com/mobile.PBKeyFiguresDetailProductionCharts", syntax, null, "mobile_viewmodels.proto") {
    // A null chart adds 0, so an instance with both charts null totals value.a().e() alone.
    override fun a(value: PBKeyFiguresDetailProductionCharts): Int {
        var size = value.a().e()
        size += when {
            value.producedChart != null -> ChartData.ADAPTER.a(1, value.producedChart)
            else -> 0
        }
        size += when {
            value.forwardedChart != null -> ChartData.ADAPTER.a(2, value.forwardedChart)
            else -> 0
        }
        return size
    }

    // Field 1 precedes field 2, and value.a() is handed to the writer after both.
    override fun a(writer: ab, value: PBKeyFiguresDetailProductionCharts) {
        when {
            value.producedChart != null -> ChartData.ADAPTER.a(writer, 1, value.producedChart)
        }
        when {
            value.forwardedChart != null -> ChartData.ADAPTER.a(writer, 2, value.forwardedChart)
        }
        writer.a(value.a())
    }

    // value.a() goes first and field 2 precedes field 1, the mirror of the ab overload; both
    // overloads must list the same fields with the same numbers.
    override fun a(writer: ae, value: PBKeyFiguresDetailProductionCharts) {
        writer.a(value.a())
        when {
            value.forwardedChart != null -> ChartData.ADAPTER.a(writer, 2, value.forwardedChart)
        }
        when {
            value.producedChart != null -> ChartData.ADAPTER.a(writer, 1, value.producedChart)
        }
    }

    override fun a(reader: V): PBKeyFiguresDetailProductionCharts {
        var producedChart: ChartData? = null
        var forwardedChart: ChartData? = null
        // read tags until the end of the message; unknown tags are kept as unknown fields
        val token = reader.a()
        while (true) {
            val tag = reader.b()
            if (tag == -1) break
            when (tag) {
                // A repeated tag overwrites, so the last chart read for a number wins; tags other
                // than 1 and 2 go to reader.a(tag).
                1 -> { producedChart = ChartData.ADAPTER.a(reader) }
                2 -> { forwardedChart = ChartData.ADAPTER.a(reader) }
                else -> reader.a(tag)
            }
        }
        val unknownFields = reader.a(token)
        return PBKeyFiguresDetailProductionCharts(
            producedChart = producedChart ?: null,
            forwardedChart = forwardedChart ?: null,
            unknownFields = unknownFields
        )
    }
}
