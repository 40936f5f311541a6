/*
 * Holds a reminder text and a show flag as a proto3 message of mobile.proto, with the Wire adapter
 * for it in the companion object. Encoding writes the text under tag 1 and the flag under tag 2,
 * each only when it is not its default, and appends any unknown fields. Decoding reads the tags in
 * whatever order they come, keeps unknown tags, and builds a new immutable value.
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
 * Whether to remind the crew to send the control file of a machine, and the text to show.
 */
class ControlFileReminderDto(
    val message: String = "",
    val show: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ControlFileReminderDto, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder exists; copy is the way to change a value.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ControlFileReminderDto) return false
        // Two values differ if their unknown fields differ, even when message and show match.
        if (unknownFields != other.unknownFields) return false
        if (message != other.message) return false
        if (show != other.show) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is computed once and kept in the base class field; a computed hash of zero is
        // simply recomputed on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + message.hashCode()
            result = result * 37 + show.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The message passes through sanitize; unknown fields are not printed.
        result += """message=${sanitize(message)}"""
        result += """show=${show}"""
        return result.joinToString(prefix = "ControlFileReminderDto{", separator = ", ", postfix = "}")
    }

    fun copy(
        message: String = this.message,
        show: Boolean = this.show,
        unknownFields: ByteString = this.unknownFields
    ): ControlFileReminderDto = ControlFileReminderDto(message, show, unknownFields)

    /**
     * With length-delimited encoding and proto3 syntax, a nested use writes this message as a
     * length-prefixed block, and default values are left off the wire.
     */
    companion object : ProtoAdapter<ControlFileReminderDto>(
        FieldEncoding.LENGTH_DELIMITED, ControlFileReminderDto::class, "type.googleapis.com/mobile.ControlFileReminderDto", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<ControlFileReminderDto> = this

        override fun encodedSize(value: ControlFileReminderDto): Int {
            var size = value.unknownFields.size
            if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.message)
            // A false show is the proto3 default and adds nothing, while true adds two bytes. An
            // empty message with show true therefore encodes to two bytes.
            if (value.show) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.show)
            return size
        }

        override fun encode(writer: ProtoWriter, value: ControlFileReminderDto) {
            if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message)
            if (value.show) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.show)
            // Unknown fields are written last, as raw bytes that already carry their own tags.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: ControlFileReminderDto) {
            writer.writeBytes(value.unknownFields)
            if (value.show) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.show)
            if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message)
        }

        override fun decode(reader: ProtoReader): ControlFileReminderDto {
            var message: String = ""
            var show: Boolean = false
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> message = ProtoAdapter.STRING.decode(reader)
                    // A repeated tag overwrites the earlier value, so the last show read wins.
                    2 -> show = ProtoAdapter.BOOL.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // The token from beginMessage must be passed back here to close this message and
            // collect the bytes of skipped tags.
            return ControlFileReminderDto(
                message = message,
                show = show,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: ControlFileReminderDto): ControlFileReminderDto = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // The serial version stays fixed for Java serialization.
        private const val serialVersionUID: Long = 0L
    }
}
