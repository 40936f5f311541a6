/*
 * Encodes and decodes PBKeyFiguresDetailTextValue, with string fields 1 to 3 handled by
 * com.b.a.w.l and boolean field 4 by com.b.a.w.b. A field is counted and written only when it
 * differs from its default, which is "" for the strings and false for isBold. The reader starts
 * every local at that same default, so an omitted field decodes back to the default and a default
 * instance round-trips. Any new field needs matching default checks in all three outgoing
 * overloads and a matching default in the reader.
 */
package no.callelor.feltlogger.keyfigures

import com.b.a.V
import com.b.a.ab
import com.b.a.ae
import com.b.a.ag
import kotlin.reflect.KClass
import obfshim.*

class PBKeyFiguresDetailTextValueAdapter (fieldEncoding: com.b.a.f_2, type: KClass<PBKeyFiguresDetailTextValue>, syntax: ag) : com.b.a.w<PBKeyFiguresDetailTextValue>(fieldEncoding, type, "type.googleapis.com/mobile.PBKeyFiguresDetailTextValue", syntax, null, "mobile_viewmodels.proto") {
    // Example: an instance with only name set to a non-empty string adds a single com.b.a.w.l term
    // for field 1 to value.a().e(), and the other three fields add 0.
    override fun a(value: PBKeyFiguresDetailTextValue): Int {
        var size = value.a().e()
        size += when {
            value.name != "" -> com.b.a.w.l.a(1, value.name)
            else -> 0
        }
        size += when {
            value.value_ != "" -> com.b.a.w.l.a(2, value.value_)
            else -> 0
        }
        size += when {
            value.extraValue != "" -> com.b.a.w.l.a(3, value.extraValue)
            else -> 0
        }
        size += when {
            value.isBold -> com.b.a.w.b.a(4, value.isBold)
            else -> 0
        }
        return size
    }

    // Fields are passed in ascending order 1 to 4, and value.a() is handed to the writer after
    // them.
    override fun a(writer: ab, value: PBKeyFiguresDetailTextValue) {
        when {
            value.name != "" -> com.b.a.w.l.a(writer, 1, value.name)
        }
        when {
            value.value_ != "" -> com.b.a.w.l.a(writer, 2, value.value_)
        }
        when {
            value.extraValue != "" -> com.b.a.w.l.a(writer, 3, value.extraValue)
        }
        when {
            // isBold is passed only when true, so a false flag never reaches the writer.
            value.isBold -> com.b.a.w.b.a(writer, 4, value.isBold)
        }
        writer.a(value.a())
    }

    // value.a() goes first and fields run from 4 down to 1, the reverse of the ab overload, which
    // must carry the same four fields and the same default checks.
    override fun a(writer: ae, value: PBKeyFiguresDetailTextValue) {
        writer.a(value.a())
        when {
            value.isBold -> com.b.a.w.b.a(writer, 4, value.isBold)
        }
        when {
            value.extraValue != "" -> com.b.a.w.l.a(writer, 3, value.extraValue)
        }
        when {
            value.value_ != "" -> com.b.a.w.l.a(writer, 2, value.value_)
        }
        when {
            value.name != "" -> com.b.a.w.l.a(writer, 1, value.name)
        }
    }

    override fun a(reader: V): PBKeyFiguresDetailTextValue {
        var name: String = ""
        var value_: String = ""
        var extraValue: String = ""
        var isBold: Boolean = false
        // read tags until the end of the message; unknown tags are kept as unknown fields
        val token = reader.a()
        while (true) {
            val tag = reader.b()
            if (tag == -1) break
            when (tag) {
                // The results of the shared field adapters are cast to the local's type, and a
                // repeated tag replaces the earlier value.
                1 -> { name = com.b.a.w.l.a(reader) as String }
                2 -> { value_ = com.b.a.w.l.a(reader) as String }
                3 -> { extraValue = com.b.a.w.l.a(reader) as String }
                4 -> { isBold = com.b.a.w.b.a(reader) as Boolean }
                else -> reader.a(tag)
            }
        }
        val unknownFields = reader.a(token)
        return PBKeyFiguresDetailTextValue(
            name = name,
            value_ = value_,
            extraValue = extraValue,
            isBold = isBold,
            unknownFields = unknownFields
        )
    }

}
