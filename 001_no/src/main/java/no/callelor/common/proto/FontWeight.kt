package no.callelor.common.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Weight of a text in the server-built tables and cards.
 */
enum class FontWeight(
    override val value: Int
) : WireEnum {
    PB_FONT_WEIGHT_UNSPECIFIED(0),
    PB_FONT_WEIGHT_NORMAL(1),
    PB_FONT_WEIGHT_SOFT(2),
    PB_FONT_WEIGHT_BOLD(3);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FontWeight> = object : EnumAdapter<FontWeight>(
            FontWeight::class, Syntax.PROTO_3, PB_FONT_WEIGHT_UNSPECIFIED
        ) {
            override fun fromValue(value: Int): FontWeight? = FontWeight.fromValue(value)
        }

        /** The entry with this wire value, or null for a value this side does not know. */
        @JvmStatic
        fun fromValue(value: Int): FontWeight? = entries.firstOrNull { it.value == value }
    }
}
