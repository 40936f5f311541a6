package no.callelor.common

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Which system serves a client organisation.
 */
enum class ClientProvider(
    override val value: Int
) : WireEnum {
    CALLELOR(0),
    SKOGDATA(1);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ClientProvider> = object : EnumAdapter<ClientProvider>(
            ClientProvider::class, Syntax.PROTO_3, CALLELOR
        ) {
            override fun fromValue(value: Int): ClientProvider? = ClientProvider.fromValue(value)
        }

        /** The entry with this wire value, or null for a value this side does not know. */
        @JvmStatic
        fun fromValue(value: Int): ClientProvider? = entries.firstOrNull { it.value == value }
    }
}
