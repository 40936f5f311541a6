package no.callelor.common

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Outcome of an upload or a report on the native side.
 */
enum class ResultStatus(
    override val value: Int
) : WireEnum {
    RESULT_STATUS_UNKNOWN(0),
    SUCCESS(1),
    FAILED(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ResultStatus> = object : EnumAdapter<ResultStatus>(
            ResultStatus::class, Syntax.PROTO_3, RESULT_STATUS_UNKNOWN
        ) {
            override fun fromValue(value: Int): ResultStatus? = ResultStatus.fromValue(value)
        }

        /** The entry with this wire value, or null for a value this side does not know. */
        @JvmStatic
        fun fromValue(value: Int): ResultStatus? = entries.firstOrNull { it.value == value }
    }
}
