/*
 * Encodes and decodes KeyFiguresViewModel as a proto3 message: data table at field 1, cards at 2,
 * the updated float at 3 and the produced-not-in-order block at 4. Each nested message delegates
 * to its own ADAPTER. The size and both writers omit absent messages and an updated of 0.0f, and
 * the ae writer emits fields in reverse order with unknown fields first. Decoding starts every
 * field at its default, so anything missing comes back as null or 0.0f.
 */
package no.callelor.feltlogger.keyfigures

import com.b.a.V
import com.b.a.ab
import com.b.a.ae
import com.b.a.ag
import com.b.a.f_2
import kotlin.reflect.KClass
import no.callelor.common.proto.CardList
import no.callelor.common.proto.DataTable
import obfshim.*

internal class KeyFiguresViewModelAdapter(
    fieldEncoding: f_2,
    type: KClass<KeyFiguresViewModel>,
    syntax: ag
    ) : com.b.a.w<KeyFiguresViewModel>(fieldEncoding, type, "type.googleapis.com/mobile.PBKeyFiguresViewModel", syntax, null, "mobile_viewmodels.proto") {
    override fun a(`value`: KeyFiguresViewModel): Int {
    var size = value.a().e()
    if (value.dataTable != null) size += DataTable.ADAPTER.a(1, value.dataTable)
    if (value.cards != null) size += CardList.ADAPTER.a(2, value.cards)
    // This equals is the boxed comparison, so -0.0f counts as different from 0.0f and is written,
    // while 0.0f itself is skipped.
    if (!value.updated.equals(0.0f)) size += com.b.a.w.i.a(3, value.updated)
    if (value.producedNotInOrder != null) size += PBProducedNotInOrder.ADAPTER.a(4, value.producedNotInOrder)
    return size
    }

    override fun a(writer: ab, `value`: KeyFiguresViewModel) {
    if (value.dataTable != null) {
        DataTable.ADAPTER.a(writer, 1, value.dataTable)
    }
    if (value.cards != null) {
        CardList.ADAPTER.a(writer, 2, value.cards)
    }
    if (!value.updated.equals(0.0f)) {
        com.b.a.w.i.a(writer, 3, value.updated)
    }
    if (value.producedNotInOrder != null) {
        PBProducedNotInOrder.ADAPTER.a(writer, 4, value.producedNotInOrder)
    }
    writer.a(value.a())
    }

    override fun a(writer: ae, `value`: KeyFiguresViewModel) {
    writer.a(value.a())
    if (value.producedNotInOrder != null) {
        PBProducedNotInOrder.ADAPTER.a(writer, 4, value.producedNotInOrder)
    }
    if (!value.updated.equals(0.0f)) {
        com.b.a.w.i.a(writer, 3, value.updated)
    }
    if (value.cards != null) {
        CardList.ADAPTER.a(writer, 2, value.cards)
    }
    if (value.dataTable != null) {
        DataTable.ADAPTER.a(writer, 1, value.dataTable)
    }
    }

    override fun a(reader: V): KeyFiguresViewModel {
    var dataTable: DataTable? = null
    var cards: CardList? = null
    var updated: Float = 0.0f
    var producedNotInOrder: PBProducedNotInOrder? = null
    // The token from reader.a() is handed back to reader.a(token) after the loop to obtain the
    // unknown fields.
    val token = reader.a()
    while (true) {
        when (val tag = reader.b()) {
        -1 -> break
        // A repeated tag replaces the earlier value, so the last occurrence wins.
        1 -> dataTable = DataTable.ADAPTER.a(reader)
        2 -> cards = CardList.ADAPTER.a(reader)
        3 -> updated = com.b.a.w.i.a(reader)
        4 -> producedNotInOrder = PBProducedNotInOrder.ADAPTER.a(reader)
        else -> reader.a(tag)
        }
    }
    return KeyFiguresViewModel(
        dataTable = dataTable,
        cards = cards,
        updated = updated,
        producedNotInOrder = producedNotInOrder,
        unknownFields = reader.a(token)
    )
    }
}
