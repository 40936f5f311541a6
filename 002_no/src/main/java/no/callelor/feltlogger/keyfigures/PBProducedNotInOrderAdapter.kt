/*
 * Converts PBProducedNotInOrder to and from the wire format of mobile.PBProducedNotInOrder, using
 * proto3 syntax. The size method and both writers skip any of the three string fields that equals
 * the empty string. The reader begins with empty strings, so a skipped field decodes back to the
 * same value. Tags 1, 2 and 3 map to message, dialogTitle and dialogMessage, and that numbering
 * must stay the same across all four methods.
 */
package no.callelor.feltlogger.keyfigures

import com.b.a.V
import com.b.a.ab
import com.b.a.ae
import com.b.a.ag
import com.b.a.f_2
import com.b.a.w
import kotlin.reflect.KClass
import obfshim.*

class PBProducedNotInOrderAdapter(fieldEncoding : f_2, type : KClass<PBProducedNotInOrder>, syntax : ag) : w<PBProducedNotInOrder>(fieldEncoding, type, "type.googleapis.com/mobile.PBProducedNotInOrder", syntax, null, "mobile_viewmodels.proto")
{
    // Each non-empty string adds its own contribution; with all three empty, only the size of a()
    // is counted.
    override fun a( value : PBProducedNotInOrder) : Int {
        var size = value.a().e()
        // Only the empty string is skipped; a string of spaces is still encoded.
        if (value.message != "")
        {
            size += l.a(1, value.message)
        }
        if (value.dialogTitle != "")
        {
            size += l.a(2, value.dialogTitle)
        }
        if (value.dialogMessage != "")
        {
            size += l.a(3, value.dialogMessage)
        }
        return size
    }
    override fun a( writer : ab,  value : PBProducedNotInOrder) 
    {
        if (value.message != "")
        {
            l.a(writer, 1, value.message)
        }
        if (value.dialogTitle != "")
        {
            l.a(writer, 2, value.dialogTitle)
        }
        if (value.dialogMessage != "")
        {
            l.a(writer, 3, value.dialogMessage)
        }
        // Whatever a() returns goes after field 3 here and before it in the reverse writer.
        writer.a(value.a())
    }
    // The reverse writer emits the fields from last to first.
    override fun a( writer : ae,  value : PBProducedNotInOrder) 
    {
        writer.a(value.a())
        if (value.dialogMessage != "")
        {
            l.a(writer, 3, value.dialogMessage)
        }
        if (value.dialogTitle != "")
        {
            l.a(writer, 2, value.dialogTitle)
        }
        if (value.message != "")
        {
            l.a(writer, 1, value.message)
        }
    }
    override fun a( reader : V) : PBProducedNotInOrder
    {
        var message = ""
        var dialogTitle = ""
        var dialogMessage = ""

        val token = reader.a()
        var tag = reader.b()
        // Reading continues until reader.b() returns -1. A repeated tag keeps only its last
        // string, and any tag other than 1 to 3 is passed to reader.a(tag).
        while (tag != -1)
        {
            when (tag)
            {
                1 -> message = l.a(reader)
                2 -> dialogTitle = l.a(reader)
                3 -> dialogMessage = l.a(reader)
                else -> reader.a(tag)
            }
            tag = reader.b()
        }
        return PBProducedNotInOrder(
                message = message,
                dialogTitle = dialogTitle,
                dialogMessage = dialogMessage,
                unknownFields = reader.a(token)
        )
    }
}
