/*
 * Carries one optional text reason as a proto3 message of mobile.proto, and the companion object
 * is its Wire adapter that sizes, writes, reads and redacts it. Encoding runs through encodedSize
 * and one of the two encode methods. Decoding runs through decode, which keeps any field it does
 * not know as raw bytes in unknownFields, so those bytes survive a decode and re-encode. Instances
 * are immutable, and copy is the way to get a changed one.
 */
package no.callelor.common

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The native side signed the user out.
 */
class LoggedOut(
    val reason: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LoggedOut, Nothing>(ADAPTER, unknownFields) {
    /**
     * Every call throws AssertionError, so a changed message has to be made with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LoggedOut) return false
        // Unknown bytes take part in equality, so two messages with the same reason but different
        // unknown fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (reason != other.reason) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class, where 0 means not yet computed, so a hash that
        // really comes out as 0 is recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + reason.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """reason=${sanitize(reason)}"""
        return result.joinToString(prefix = "LoggedOut{", separator = ", ", postfix = "}")
    }

    fun copy(
        reason: String = this.reason,
        unknownFields: ByteString = this.unknownFields
    ): LoggedOut = LoggedOut(reason, unknownFields)

    fun reason(): String = reason

    companion object : ProtoAdapter<LoggedOut>(
        FieldEncoding.LENGTH_DELIMITED, LoggedOut::class, "type.googleapis.com/mobile.LoggedOut", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<LoggedOut> = this

        override fun encodedSize(value: LoggedOut): Int {
            var size = value.unknownFields.size
            // An empty reason is the proto3 default and is left out entirely. A reason "ab" adds
            // one key byte, one length byte and two text bytes, 4 in all.
            if (value.reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.reason)
            return size
        }

        override fun encode(writer: ProtoWriter, value: LoggedOut) {
            if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reason)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: LoggedOut) {
            writer.writeBytes(value.unknownFields)
            if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reason)
        }

        override fun decode(reader: ProtoReader): LoggedOut {
            var reason: String = ""
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // If tag 1 appears more than once, the last value wins.
                    1 -> reason = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return LoggedOut(
                reason = reason,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: LoggedOut): LoggedOut = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
