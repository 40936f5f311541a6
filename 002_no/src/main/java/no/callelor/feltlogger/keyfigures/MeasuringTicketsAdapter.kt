/*
 * Encodes and decodes KeyFiguresDetailMeasuringTickets, with title, info and lastMeasure as fields
 * 1 to 3 and ticketIds as repeated field 4. The size method and both writers skip the same empty
 * strings, so the computed size matches the bytes written. Decoding rebuilds an instance from
 * whichever fields arrive.
 */
package no.callelor.feltlogger.keyfigures

import com.b.a.V
import com.b.a.ab
import com.b.a.ae
import com.b.a.ag
import kotlin.reflect.KClass
import obfshim.*

class MeasuringTicketsAdapter(fieldEncoding: com.b.a.f_2, type: KClass<KeyFiguresDetailMeasuringTickets>, syntax: ag): com.b.a.w<KeyFiguresDetailMeasuringTickets>(fieldEncoding, type, "type.googleapis.com/mobile.PBKeyFiguresDetailMeasuringTickets", syntax, null, "mobile_viewmodels.proto") {
    override fun a(value: KeyFiguresDetailMeasuringTickets): Int {
        // Empty strings add nothing, matching the writers, while the ticketIds term is always
        // added and comes from com.b.a.w.l.h() for the whole list.
        return value.a().e() +
            (if(value.title != "")
                com.b.a.w.l.a(1, value.title) else 0) +
            (if(value.info != "")
                com.b.a.w.l.a(2, value.info) else 0) +
            (if(value.lastMeasure != "")
                com.b.a.w.l.a(3, value.lastMeasure) else 0) +
            com.b.a.w.l.h().a(4, value.ticketIds)
    }

    override fun a(writer: ab, value: KeyFiguresDetailMeasuringTickets) {
        // Empty strings are proto3 defaults and are not written, so when decoding, an absent field
        // comes back as "" from the initial values in the reader method.
        if(value.title != "")
            com.b.a.w.l.a(writer, 1, value.title)
        if(value.info != "")
            com.b.a.w.l.a(writer, 2, value.info)
        if(value.lastMeasure != "")
            com.b.a.w.l.a(writer, 3, value.lastMeasure)
        com.b.a.w.l.h().a(writer, 4, value.ticketIds)
        writer.a(value.a())
    }

    // The reverse writer takes the fields in reverse order, unknown fields first.
    override fun a(writer: ae, value: KeyFiguresDetailMeasuringTickets) {
        writer.a(value.a())
        com.b.a.w.l.h().a(writer, 4, value.ticketIds)
        if(value.lastMeasure != "")
            com.b.a.w.l.a(writer, 3, value.lastMeasure)
        if(value.info != "")
            com.b.a.w.l.a(writer, 2, value.info)
        if(value.title != "")
            com.b.a.w.l.a(writer, 1, value.title)
    }

    override fun a(reader: V): KeyFiguresDetailMeasuringTickets {
        var title = ""
        var info = ""
        var lastMeasure = ""
        val ticketIds = ArrayList<String>()
        val token = reader.a()
        while(true) {
            // A tag of -1 ends the loop. Tags 1 to 3 overwrite, so the last occurrence wins. Tag 4
            // appends, so "a" then "b" gives [a, b]. Any other tag goes to reader.a(tag).
            val tag = reader.b()
            when(tag) {
                -1 -> break
                1 -> title = com.b.a.w.l.a(reader)
                2 -> info = com.b.a.w.l.a(reader)
                3 -> lastMeasure = com.b.a.w.l.a(reader)
                4 -> ticketIds.add(com.b.a.w.l.a(reader))
                else -> reader.a(tag)
            }
        }
        // The token taken before the loop goes back to reader.a, and that result becomes the
        // unknownFields argument.
        return KeyFiguresDetailMeasuringTickets(title, info, lastMeasure, ticketIds, reader.a(token))
    }
}
