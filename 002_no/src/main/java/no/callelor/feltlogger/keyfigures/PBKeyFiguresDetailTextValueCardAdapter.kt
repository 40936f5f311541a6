/*
 * Encodes and decodes PBKeyFiguresDetailTextValueCard. The title is string field 1 and is skipped
 * when it is "". The textValues list is field 2 and is passed as a whole through
 * PBKeyFiguresDetailTextValue.ADAPTER.h(). The reader restores the title and collects every
 * field-2 entry into a list before building the card once.
 */
package no.callelor.feltlogger.keyfigures

import com.b.a.V
import com.b.a.ab
import com.b.a.ae
import com.b.a.ag
import kotlin.reflect.KClass
import obfshim.*

class PBKeyFiguresDetailTextValueCardAdapter (fieldEncoding: com.b.a.f_2, type: KClass<PBKeyFiguresDetailTextValueCard>, syntax: ag) : com.b.a.w<PBKeyFiguresDetailTextValueCard>(fieldEncoding, type, "type.googleapis.com/mobile.PBKeyFiguresDetailTextValueCard", syntax, null, "mobile_viewmodels.proto") {
    override fun a(value: PBKeyFiguresDetailTextValueCard): Int {
        var size = value.a().e()
        size += when {
            value.title != "" -> com.b.a.w.l.a(1, value.title)
            else -> 0
        }
        // The list term is added whether or not textValues is empty, while the title is guarded by
        // its own check.
        size += PBKeyFiguresDetailTextValue.ADAPTER.h().a(2, value.textValues)
        return size
    }

    override fun a(writer: ab, value: PBKeyFiguresDetailTextValueCard) {
        when {
            value.title != "" -> com.b.a.w.l.a(writer, 1, value.title)
        }
        PBKeyFiguresDetailTextValue.ADAPTER.h().a(writer, 2, value.textValues)
        writer.a(value.a())
    }

    // The ab overload takes the title, the list, then value.a(); this one reverses that to
    // value.a(), the list, then the title, and both must cover the same two fields.
    override fun a(writer: ae, value: PBKeyFiguresDetailTextValueCard) {
        writer.a(value.a())
        PBKeyFiguresDetailTextValue.ADAPTER.h().a(writer, 2, value.textValues)
        when {
            value.title != "" -> com.b.a.w.l.a(writer, 1, value.title)
        }
    }

    override fun a(reader: V): PBKeyFiguresDetailTextValueCard {
        var title: String = ""
        val textValues = mutableListOf<PBKeyFiguresDetailTextValue>()
        // read tags until the end of the message; unknown tags are kept as unknown fields
        val token = reader.a()
        while (true) {
            val tag = reader.b()
            if (tag == -1) break
            when (tag) {
                1 -> { title = com.b.a.w.l.a(reader) as String }
                // Each field-2 occurrence is decoded by PBKeyFiguresDetailTextValue.ADAPTER and
                // appended, so entries accumulate in the order read instead of replacing one
                // another as the title does.
                2 -> { textValues += PBKeyFiguresDetailTextValue.ADAPTER.a(reader) }
                else -> reader.a(tag)
            }
        }
        val unknownFields = reader.a(token)
        return PBKeyFiguresDetailTextValueCard(
            title = title,
            textValues = textValues,
            unknownFields = unknownFields
        )
    }
}
