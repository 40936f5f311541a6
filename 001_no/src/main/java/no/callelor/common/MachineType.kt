package no.callelor.common

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Kind of forestry machine a box reports.
 */
enum class MachineType(
    override val value: Int
) : WireEnum {
    MACHINE_UNKNOWN(0),
    MACHINE_HARVESTER(1),
    MACHINE_FORWARDER(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MachineType> = object : EnumAdapter<MachineType>(
            MachineType::class, Syntax.PROTO_3, MACHINE_UNKNOWN
        ) {
            override fun fromValue(value: Int): MachineType? = MachineType.fromValue(value)
        }

        /** The entry with this wire value, or null for a value this side does not know. */
        @JvmStatic
        fun fromValue(value: Int): MachineType? = entries.firstOrNull { it.value == value }
    }
}
