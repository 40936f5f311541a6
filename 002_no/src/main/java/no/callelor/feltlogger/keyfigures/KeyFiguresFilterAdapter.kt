/*
 * Encodes and decodes KeyFiguresFilter as a proto3 message, with the name at field 1, the ids as
 * repeated field 2, and any unknown fields it carries. The size and both writers leave out an
 * empty name. The ae writer emits the same fields in reverse order, unknown fields first.
 */
package no.callelor.feltlogger.keyfigures

import com.b.a.V
import com.b.a.ab
import com.b.a.ae
import com.b.a.ag
import com.b.a.f_2
import kotlin.reflect.KClass
import obfshim.*

internal class KeyFiguresFilterAdapter(
    fieldEncoding: f_2,
    type: KClass<KeyFiguresFilter>,
    syntax: ag
    ) : com.b.a.w<KeyFiguresFilter>(fieldEncoding, type, "type.googleapis.com/mobile.PBKeyFiguresFilter", syntax, null, "mobile_viewmodels.proto") {
    override fun a(`value`: KeyFiguresFilter): Int {
    var size = value.a().e()
    // The size must skip the empty name exactly as the writers do, or it will not match the bytes
    // written.
    if (value.name != "") size += com.b.a.w.l.a(1, value.name)
    size += com.b.a.w.l.h().a(2, value.ids)
    return size
    }

    override fun a(writer: ab, `value`: KeyFiguresFilter) {
    if (value.name != "") {
        com.b.a.w.l.a(writer, 1, value.name)
    }
    com.b.a.w.l.h().a(writer, 2, value.ids)
    writer.a(value.a())
    }

    override fun a(writer: ae, `value`: KeyFiguresFilter) {
    writer.a(value.a())
    com.b.a.w.l.h().a(writer, 2, value.ids)
    if (value.name != "") {
        com.b.a.w.l.a(writer, 1, value.name)
    }
    }

    override fun a(reader: V): KeyFiguresFilter {
    var name = ""
    val ids = mutableListOf<String>()
    val token = reader.a()
    while (true) {
        when (val tag = reader.b()) {
        -1 -> break
        1 -> name = com.b.a.w.l.a(reader)
        // Each field 2 occurrence appends, so ids keep the order they arrive in.
        2 -> ids.add(com.b.a.w.l.a(reader))
        else -> reader.a(tag)
        }
    }
    return KeyFiguresFilter(
        name = name,
        ids = ids,
        unknownFields = reader.a(token)
    )
    }
}
