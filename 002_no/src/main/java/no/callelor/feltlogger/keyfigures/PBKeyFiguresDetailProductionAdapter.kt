/*
 * Encodes and decodes KeyFiguresDetailProduction as a protocol buffer message made of eight
 * optional InfoCard fields, numbered 1 to 8, and hands all per-card work to InfoCard.ADAPTER.
 * Three overloads of a walk the same eight fields on the way out: one totals a count and two hand
 * cards to a writer. The fourth reads tags back into eight nullable locals and builds the object
 * once at the end. A null card is skipped on the way out and stays null on the way in. Any added
 * field must appear in all four overloads under the same number.
 */
package no.callelor.feltlogger.keyfigures

import com.b.a.V
import com.b.a.ab
import com.b.a.ae
import com.b.a.ag
import kotlin.reflect.KClass
import no.callelor.common.cards.InfoCard
import obfshim.*

class PBKeyFiguresDetailProductionAdapter (fieldEncoding: com.b.a.f_2, type: KClass<KeyFiguresDetailProduction>, syntax: ag) : com.b.a.w<KeyFiguresDetailProduction>(fieldEncoding, type, "type.googleapis.com/mobile.PBKeyFiguresDetailProduction", syntax, null, "mobile_viewmodels.proto") {
    // Null cards contribute 0, so a message with every card null totals only value.a().e(); the
    // field number passed with each card here must match the one used by both writer overloads and
    // by the reader.
    override fun a(value: KeyFiguresDetailProduction): Int {
        var size = value.a().e()
        size += when {
            value.producedCard != null -> InfoCard.ADAPTER.a(1, value.producedCard)
            else -> 0
        }
        size += when {
            value.contractedCard != null -> InfoCard.ADAPTER.a(2, value.contractedCard)
            else -> 0
        }
        size += when {
            value.forwardedCard != null -> InfoCard.ADAPTER.a(3, value.forwardedCard)
            else -> 0
        }
        size += when {
            value.transportedCard != null -> InfoCard.ADAPTER.a(4, value.transportedCard)
            else -> 0
        }
        size += when {
            value.measurementCard != null -> InfoCard.ADAPTER.a(5, value.measurementCard)
            else -> 0
        }
        size += when {
            value.measuredExtWreckCard != null -> InfoCard.ADAPTER.a(6, value.measuredExtWreckCard)
            else -> 0
        }
        size += when {
            value.wreckCard != null -> InfoCard.ADAPTER.a(7, value.wreckCard)
            else -> 0
        }
        size += when {
            value.downgradeCard != null -> InfoCard.ADAPTER.a(8, value.downgradeCard)
            else -> 0
        }
        return size
    }

    // Cards are passed in ascending field order 1 to 8, each only when non-null, and value.a() is
    // handed to the writer after all of them; the number given with each card is the tag the
    // reader later dispatches on.
    override fun a(writer: ab, value: KeyFiguresDetailProduction) {
        when {
            value.producedCard != null -> InfoCard.ADAPTER.a(writer, 1, value.producedCard)
        }
        when {
            value.contractedCard != null -> InfoCard.ADAPTER.a(writer, 2, value.contractedCard)
        }
        when {
            value.forwardedCard != null -> InfoCard.ADAPTER.a(writer, 3, value.forwardedCard)
        }
        when {
            value.transportedCard != null -> InfoCard.ADAPTER.a(writer, 4, value.transportedCard)
        }
        when {
            value.measurementCard != null -> InfoCard.ADAPTER.a(writer, 5, value.measurementCard)
        }
        when {
            value.measuredExtWreckCard != null -> InfoCard.ADAPTER.a(writer, 6, value.measuredExtWreckCard)
        }
        when {
            value.wreckCard != null -> InfoCard.ADAPTER.a(writer, 7, value.wreckCard)
        }
        when {
            value.downgradeCard != null -> InfoCard.ADAPTER.a(writer, 8, value.downgradeCard)
        }
        writer.a(value.a())
    }

    // This overload mirrors the ab overload: value.a() is handed over first and the cards follow
    // from field 8 down to field 1. It must carry exactly the same fields and numbers as that
    // overload, with any new field placed at the mirrored position.
    override fun a(writer: ae, value: KeyFiguresDetailProduction) {
        writer.a(value.a())
        when {
            value.downgradeCard != null -> InfoCard.ADAPTER.a(writer, 8, value.downgradeCard)
        }
        when {
            value.wreckCard != null -> InfoCard.ADAPTER.a(writer, 7, value.wreckCard)
        }
        when {
            value.measuredExtWreckCard != null -> InfoCard.ADAPTER.a(writer, 6, value.measuredExtWreckCard)
        }
        when {
            value.measurementCard != null -> InfoCard.ADAPTER.a(writer, 5, value.measurementCard)
        }
        when {
            value.transportedCard != null -> InfoCard.ADAPTER.a(writer, 4, value.transportedCard)
        }
        when {
            value.forwardedCard != null -> InfoCard.ADAPTER.a(writer, 3, value.forwardedCard)
        }
        when {
            value.contractedCard != null -> InfoCard.ADAPTER.a(writer, 2, value.contractedCard)
        }
        when {
            value.producedCard != null -> InfoCard.ADAPTER.a(writer, 1, value.producedCard)
        }
    }

    // All eight cards start as null and stay null when their tag never appears, which is how an
    // absent field reaches the built object.
    override fun a(reader: V): KeyFiguresDetailProduction {
        var producedCard: InfoCard? = null
        var contractedCard: InfoCard? = null
        var forwardedCard: InfoCard? = null
        var transportedCard: InfoCard? = null
        var measurementCard: InfoCard? = null
        var measuredExtWreckCard: InfoCard? = null
        var wreckCard: InfoCard? = null
        var downgradeCard: InfoCard? = null
        // read tags until the end of the message; unknown tags are kept as unknown fields
        val token = reader.a()
        // The loop ends only when reader.b() returns -1; each pass reads one tag and hands it to
        // exactly one branch.
        while (true) {
            val tag = reader.b()
            if (tag == -1) break
            when (tag) {
                // Plain assignment means that if the same field number occurs twice, the later
                // card replaces the earlier one rather than being merged with it.
                1 -> { producedCard = InfoCard.ADAPTER.a(reader) }
                2 -> { contractedCard = InfoCard.ADAPTER.a(reader) }
                3 -> { forwardedCard = InfoCard.ADAPTER.a(reader) }
                4 -> { transportedCard = InfoCard.ADAPTER.a(reader) }
                5 -> { measurementCard = InfoCard.ADAPTER.a(reader) }
                6 -> { measuredExtWreckCard = InfoCard.ADAPTER.a(reader) }
                7 -> { wreckCard = InfoCard.ADAPTER.a(reader) }
                8 -> { downgradeCard = InfoCard.ADAPTER.a(reader) }
                else -> reader.a(tag)
            }
        }
        // reader.a(token) is called only after the loop has finished, using the token taken from
        // reader.a() before the loop began.
        val unknownFields = reader.a(token)
        return KeyFiguresDetailProduction(
            producedCard = producedCard ?: null,
            contractedCard = contractedCard ?: null,
            forwardedCard = forwardedCard ?: null,
            transportedCard = transportedCard ?: null,
            measurementCard = measurementCard ?: null,
            measuredExtWreckCard = measuredExtWreckCard ?: null,
            wreckCard = wreckCard ?: null,
            downgradeCard = downgradeCard ?: null,
            unknownFields = unknownFields
        )
    }
}
