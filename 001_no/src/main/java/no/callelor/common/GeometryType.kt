package no.callelor.common

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Kind of geometry of a map layer item.
 */
enum class GeometryType(
    override val value: Int
) : WireEnum {
    POINT(0),
    POLYLINE(1),
    POLYGON(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GeometryType> = object : EnumAdapter<GeometryType>(
            GeometryType::class, Syntax.PROTO_3, POINT
        ) {
            override fun fromValue(value: Int): GeometryType? = GeometryType.fromValue(value)
        }

        /** The entry with this wire value, or null for a value this side does not know. */
        @JvmStatic
        fun fromValue(value: Int): GeometryType? = entries.firstOrNull { it.value == value }
    }
}
