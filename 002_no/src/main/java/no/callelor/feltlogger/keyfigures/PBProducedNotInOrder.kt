/*
 * Holds the proto3 message mobile.PBProducedNotInOrder with three strings, message, dialogTitle
 * and dialogMessage, each defaulting to the empty string. unknownFields and ADAPTER go to the base
 * class r. equals and hashCode cover the three strings plus the value from a().
 */
package no.callelor.feltlogger.keyfigures

import com.b.a.ag
import com.b.a.r
import com.b.a.w
import com.b.a.a.b_2
import obfshim.*

class PBProducedNotInOrder( val message : String = "", val dialogTitle : String = "", val dialogMessage : String = "", unknownFields : l.f_2 = l.f_2.b) : r(ADAPTER, unknownFields)
{
    override fun equals(other: Any?) =
            when {
                other === this -> true
                other !is PBProducedNotInOrder -> false
                a() != other.a() -> false
                message != other.message -> false
                dialogTitle != other.dialogTitle -> false
                dialogMessage != other.dialogMessage -> false
                else-> true
            }
    // The hash is cached in the base class; 0 means not yet computed.
    override fun hashCode() : Int
    {
        var result = super.a
        if (result == 0)
        {
            // Example: the hash is a().hashCode(), then times 37 plus message's hash, and the same
            // step for dialogTitle and then dialogMessage. A computed 0 is never kept and is
            // recomputed on each call.
            result = a().hashCode()
            result = result * 37 + message.hashCode()
            result = result * 37 + dialogTitle.hashCode()
            result = result * 37 + dialogMessage.hashCode()
            super.a = result
        }
        return result
    }
    override fun toString() =
            mutableListOf<String>().apply {
                // Unlike the tickets model, all three fields are listed even when empty, each
                // passed through b_2.a before formatting.
                add("message=${b_2.a(message)}")
                add("dialogTitle=${b_2.a(dialogTitle)}")
                add("dialogMessage=${b_2.a(dialogMessage)}")
            }.joinToString(separator = ", ", prefix = "PBProducedNotInOrder{", postfix = "}")

    companion object
    {
        @JvmField
        val ADAPTER : w<PBProducedNotInOrder> = PBProducedNotInOrderAdapter(com.b.a.f_2.LENGTH_DELIMITED, PBProducedNotInOrder::class, ag.PROTO_3)

        private const val serialVersionUID : Long = 0L
    }
}
