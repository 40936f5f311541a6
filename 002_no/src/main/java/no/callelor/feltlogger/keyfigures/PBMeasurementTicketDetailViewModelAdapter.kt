/*
 * Converts TicketDetailViewModel to and from the protobuf wire format under the type name
 * mobile.PBMeasurementTicketDetailViewModel, with proto3 syntax. The size method and both writers
 * apply the same skip rules: buyer is left out when it is the empty string and updated when it
 * equals 0.0f. The info and tableSections lists always go through the list adapters obtained from
 * h(). The reader starts from those same defaults, fills fields by tag number, and builds a new
 * model whose unknownFields is whatever reader.a(token) returns.
 */
package no.callelor.feltlogger.keyfigures

import com.b.a.V
import com.b.a.ab
import com.b.a.ae
import com.b.a.ag
import com.b.a.f_2
import com.b.a.w
import kotlin.reflect.KClass
import no.callelor.common.proto.InfoItem
import no.callelor.common.proto.TableSection
import obfshim.*

class PBMeasurementTicketDetailViewModelAdapter(fieldEncoding : f_2, type : KClass<TicketDetailViewModel>, syntax : ag) : w<TicketDetailViewModel>(fieldEncoding, type, "type.googleapis.com/mobile.PBMeasurementTicketDetailViewModel", syntax, null, "mobile_viewmodels.proto")
{
    // The total must match what the writers emit, so a change to any field's skip condition has to
    // be made here and in both writers as well.
    override fun a(value : TicketDetailViewModel) : Int {
        var size = value.a().e()
        if (value.buyer != "")
        {
            size += l.a(1, value.buyer)
        }
        size += InfoItem.adapter.h().a(2, value.info)
        size += TableSection.adapter.h().a(3, value.tableSections)
        // Float.equals compares boxed values, so -0.0f counts as different from 0.0f and is
        // encoded, while 0.0f itself is dropped.
        if (!value.updated.equals(0.0f))
        {
            size += i.a(4, value.updated)
        }
        return size
    }
    override fun a( writer : ab,  value : TicketDetailViewModel) 
    {
        if (value.buyer != "")
        {
            l.a(writer, 1, value.buyer)
        }
        InfoItem.adapter.h().a(writer, 2, value.info)
        TableSection.adapter.h().a(writer, 3, value.tableSections)
        if (!value.updated.equals(0.0f))
        {
            i.a(writer, 4, value.updated)
        }
        // Whatever a() returns is written after the known fields here, and before them in the
        // reverse writer below.
        writer.a(value.a())
    }
    // The reverse writer emits the fields from last to first.
    override fun a( writer : ae,  value : TicketDetailViewModel) 
    {
        writer.a(value.a())
        if (!value.updated.equals(0.0f))
        {
            i.a(writer, 4, value.updated)
        }
        TableSection.adapter.h().a(writer, 3, value.tableSections)
        InfoItem.adapter.h().a(writer, 2, value.info)
        if (value.buyer != "")
        {
            l.a(writer, 1, value.buyer)
        }
    }
    override fun a( reader : V) : TicketDetailViewModel
    {
        var buyer = ""
        val info = mutableListOf<InfoItem>()
        val tableSections = mutableListOf<TableSection>()
        var updated = 0.0f

        val token = reader.a()
        // Tags are read until reader.b() returns -1. A repeated tag 1 or 4 overwrites the earlier
        // value, while tags 2 and 3 append, so two info entries on the wire give a list of two.
        var tag = reader.b()
        while (tag != -1)
        {
            when (tag)
            {
                1 -> buyer = l.a(reader)
                2 -> info += InfoItem.adapter.a(reader)
                3 -> tableSections += TableSection.adapter.a(reader)
                4 -> updated = i.a(reader)
                else -> reader.a(tag)
            }
            tag = reader.b()
        }
        return TicketDetailViewModel(
                buyer = buyer,
                info = info,
                tableSections = tableSections,
                updated = updated,
                unknownFields = reader.a(token)
        )
    }
}
