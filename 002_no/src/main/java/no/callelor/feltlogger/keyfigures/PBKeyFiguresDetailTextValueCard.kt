/*
 * Holds a titled card with a list of PBKeyFiguresDetailTextValue entries; the list is passed
 * through com.b.a.a.b_2.a with the name "textValues" before it is stored. Encoding goes through
 * the ADAPTER handed to the superclass, and equals and hashCode both cover a(), the title and the
 * list.
 */
package no.callelor.feltlogger.keyfigures

import com.b.a.ag
import obfshim.*

class PBKeyFiguresDetailTextValueCard(
    title: String = "",
    textValues: List<PBKeyFiguresDetailTextValue> = emptyList(),
    unknownFields: l.f_2 = l.f_2.b
) : com.b.a.r(ADAPTER, unknownFields) {
    val title: String = title
    val textValues: List<PBKeyFiguresDetailTextValue> = com.b.a.a.b_2.a("textValues", textValues)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: com.b.a.w<PBKeyFiguresDetailTextValueCard> =
            PBKeyFiguresDetailTextValueCardAdapter(com.b.a.f_2.LENGTH_DELIMITED, PBKeyFiguresDetailTextValueCard::class, ag.PROTO_3)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PBKeyFiguresDetailTextValueCard) return false
        return a() == other.a() &&
                title == other.title &&
                textValues == other.textValues
    }

    // The hash is cached in super.a, with 0 as the not-yet-computed marker. List equality and list
    // hashing depend on element order, so two cards holding the same entries in a different order
    // are not equal.
    override fun hashCode(): Int {
        var result = super.a
        if (result == 0) {
            result = a().hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + textValues.hashCode()
            super.a = result
        }
        return result
    }

    // title is always printed, while textValues appears only when non-empty.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """title=${com.b.a.a.b_2.a(title)}"""
        if (textValues.isNotEmpty()) result += """textValues=$textValues"""
        return result.joinToString(prefix = "PBKeyFiguresDetailTextValueCard{", separator = ", ", postfix = "}")
    }
}
