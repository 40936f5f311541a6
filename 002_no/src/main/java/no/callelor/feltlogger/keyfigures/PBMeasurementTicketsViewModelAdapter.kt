/*
 * Converts PBMeasurementTicketsViewModel to and from the wire format of
 * mobile.PBMeasurementTicketsViewModel, declared in mobile_viewmodels.proto. The size method and
 * both writers check the same conditions: the nested DataTable and CardList are written only when
 * non-null, updated only when it is not equal to 0.0f, and the filter list is always handed to the
 * list adapter from h(). The reader mirrors these defaults (null, empty list, 0.0f). It loops over
 * tags and passes whatever reader.a(token) returns to the new instance as unknownFields.
 */
package no.callelor.feltlogger.keyfigures

import com.b.a.V
import com.b.a.ab
import com.b.a.ae
import com.b.a.ag
import com.b.a.f_2
import com.b.a.w
import kotlin.reflect.KClass
import no.callelor.common.proto.CardList
import no.callelor.common.proto.DataTable
import obfshim.*

class PBMeasurementTicketsViewModelAdapter(fieldEncoding : f_2, type : KClass<PBMeasurementTicketsViewModel>, syntax : ag) : w<PBMeasurementTicketsViewModel>(fieldEncoding, type, "type.googleapis.com/mobile.PBMeasurementTicketsViewModel", syntax, null, "mobile_viewmodels.proto")
{
    // The sum has to equal the number of bytes the writers produce, so every skip condition here
    // must stay identical to the ones in both writers.
    override fun a( value : PBMeasurementTicketsViewModel) : Int {
        var size = value.a().e()
        // Only null is skipped; a present but empty DataTable is still sized and written, so the
        // reader gets a non-null value back.
        if (value.dataTable != null)
        {
            size += DataTable.adapter.a(1, value.dataTable)
        }
        if (value.cards != null)
        {
            size += CardList.adapter.a(2, value.cards)
        }
        size += KeyFiguresFilter.adapter.h().a(3, value.filter)
        // Because equals is a boxed comparison, -0.0f is treated as non-default and encoded.
        if (!value.updated.equals(0.0f))
        {
            size += i.a(4, value.updated)
        }
        return size
    }
    override fun a( writer : ab,  value : PBMeasurementTicketsViewModel) 
    {
        if (value.dataTable != null)
        {
            DataTable.adapter.a(writer, 1, value.dataTable)
        }
        if (value.cards != null)
        {
            CardList.adapter.a(writer, 2, value.cards)
        }
        KeyFiguresFilter.adapter.h().a(writer, 3, value.filter)
        if (!value.updated.equals(0.0f))
        {
            i.a(writer, 4, value.updated)
        }
        writer.a(value.a())
    }
    // The reverse writer emits the fields from last to first.
    override fun a( writer : ae,  value : PBMeasurementTicketsViewModel) 
    {
        // Whatever a() returns is emitted first here because of the reverse order, which matches
        // its position after field 4 in the forward writer.
        writer.a(value.a())
        if (!value.updated.equals(0.0f))
        {
            i.a(writer, 4, value.updated)
        }
        KeyFiguresFilter.adapter.h().a(writer, 3, value.filter)
        if (value.cards != null)
        {
            CardList.adapter.a(writer, 2, value.cards)
        }
        if (value.dataTable != null)
        {
            DataTable.adapter.a(writer, 1, value.dataTable)
        }
    }
    override fun a( reader : V) : PBMeasurementTicketsViewModel
    {
        var dataTable : DataTable? = null
        var cards : CardList? = null
        val filter = mutableListOf<KeyFiguresFilter>()
        var updated = 0.0f

        val token = reader.a()
        // Reading stops when reader.b() returns -1. A second tag 1 or 2 replaces the earlier
        // message, while each tag 3 appends one filter, so three tag-3 entries yield a
        // three-element list.
        var tag = reader.b()
        while (tag != -1)
        {
            when (tag)
            {
                1 -> dataTable = DataTable.adapter.a(reader)
                2 -> cards = CardList.adapter.a(reader)
                3 -> filter += KeyFiguresFilter.adapter.a(reader)
                4 -> updated = i.a(reader)
                else -> reader.a(tag)
            }
            tag = reader.b()
        }
        return PBMeasurementTicketsViewModel(
                dataTable = dataTable,
                cards = cards,
                filter = filter,
                updated = updated,
                unknownFields = reader.a(token)
        )
    }
}
