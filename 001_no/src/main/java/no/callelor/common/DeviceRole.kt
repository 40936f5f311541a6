package no.callelor.common

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * What a field box serves: a combined machine, a harvester or a forwarder.
 */
enum class DeviceRole(
    override val value: Int
) : WireEnum {
    combi(0),
    harvester(1),
    forwarder(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DeviceRole> = object : EnumAdapter<DeviceRole>(
            DeviceRole::class, Syntax.PROTO_3, combi
        ) {
            override fun fromValue(value: Int): DeviceRole? = DeviceRole.fromValue(value)
        }

        /** The entry with this wire value, or null for a value this side does not know. */
        @JvmStatic
        fun fromValue(value: Int): DeviceRole? = entries.firstOrNull { it.value == value }
    }
}
