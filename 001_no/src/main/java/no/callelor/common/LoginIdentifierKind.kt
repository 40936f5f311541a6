package no.callelor.common

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * What a user signs in with.
 */
enum class LoginIdentifierKind(
    override val value: Int
) : WireEnum {
    LOGIN_IDENTIFIER_TYPE_UNKNOWN(0),
    LOGIN_IDENTIFIER_TYPE_MOBILE_NUMBER(1),
    LOGIN_IDENTIFIER_TYPE_EMAIL(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LoginIdentifierKind> = object : EnumAdapter<LoginIdentifierKind>(
            LoginIdentifierKind::class, Syntax.PROTO_3, LOGIN_IDENTIFIER_TYPE_UNKNOWN
        ) {
            override fun fromValue(value: Int): LoginIdentifierKind? = LoginIdentifierKind.fromValue(value)
        }

        /** The entry with this wire value, or null for a value this side does not know. */
        @JvmStatic
        fun fromValue(value: Int): LoginIdentifierKind? = entries.firstOrNull { it.value == value }
    }
}
