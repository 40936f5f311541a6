/*
 * Holds one labelled text entry made of name, value_, extraValue and an isBold flag, which default
 * to "" or false, with encoding done by the ADAPTER handed to the superclass. equals, hashCode and
 * toString cover all four fields, and equals and hashCode also cover a().
 */
package no.callelor.feltlogger.keyfigures

import com.b.a.ag
import obfshim.*

class PBKeyFiguresDetailTextValue(
    name: String = "",
    value_: String = "",
    extraValue: String = "",
    isBold: Boolean = false,
    unknownFields: l.f_2 = l.f_2.b
) : com.b.a.r(ADAPTER, unknownFields) {
    val name: String = name
    val value_: String = value_
    val extraValue: String = extraValue
    val isBold: Boolean = isBold

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PBKeyFiguresDetailTextValue) return false
        return a() == other.a() &&
                name == other.name &&
                value_ == other.value_ &&
                extraValue == other.extraValue &&
                isBold == other.isBold
    }

    // The hash is computed once and cached in super.a, with 0 treated as not yet computed. Each
    // field folds in as result * 37 plus its hash, in declaration order, so reordering these lines
    // changes the resulting values.
    override fun hashCode(): Int {
        var result = super.a
        if (result == 0) {
            result = a().hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + value_.hashCode()
            result = result * 37 + extraValue.hashCode()
            result = result * 37 + isBold.hashCode()
            super.a = result
        }
        return result
    }

    // Every field is printed even at its default; the three strings pass through com.b.a.a.b_2.a
    // first, while isBold is printed as is.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """name=${com.b.a.a.b_2.a(name)}"""
        result += """value_=${com.b.a.a.b_2.a(value_)}"""
        result += """extraValue=${com.b.a.a.b_2.a(extraValue)}"""
        result += """isBold=$isBold"""
        return result.joinToString(prefix = "PBKeyFiguresDetailTextValue{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: com.b.a.w<PBKeyFiguresDetailTextValue> =
            PBKeyFiguresDetailTextValueAdapter(com.b.a.f_2.LENGTH_DELIMITED, PBKeyFiguresDetailTextValue::class, ag.PROTO_3)
    }

}
