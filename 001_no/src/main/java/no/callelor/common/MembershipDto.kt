/*
 * Converts a record of three strings, tags 1 to 3, between an immutable object and protobuf bytes
 * through the companion adapter. Each string is written only when non-empty and reads back as
 * empty when absent, so after a round trip an empty value and a missing one look the same.
 * Unrecognized tags survive decoding as raw bytes and are written again after the known fields.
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
 * A forestry-system login of a team.
 */
class MembershipDto(
    val id: String = "",
    val name: String = "",
    val userName: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MembershipDto, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws since no builder exists; use copy to change a field.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MembershipDto) return false
        // Unknown bytes take part in equality, so records read from input that differs only in
        // unrecognized tags are unequal.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (userName != other.userName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero means the hash is not yet cached, so a hash that is really 0 gets recomputed on
        // every call, with an unchanged result.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + userName.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * All three strings are printed even when empty, each escaped by sanitize.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${sanitize(id)}"""
        result += """name=${sanitize(name)}"""
        result += """userName=${sanitize(userName)}"""
        return result.joinToString(prefix = "MembershipDto{", separator = ", ", postfix = "}")
    }

    fun copy(
        id: String = this.id,
        name: String = this.name,
        userName: String = this.userName,
        unknownFields: ByteString = this.unknownFields
    ): MembershipDto = MembershipDto(id, name, userName, unknownFields)

    companion object : ProtoAdapter<MembershipDto>(
        FieldEncoding.LENGTH_DELIMITED, MembershipDto::class, "type.googleapis.com/mobile.MembershipDto", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<MembershipDto> = this

        override fun encodedSize(value: MembershipDto): Int {
            var size = value.unknownFields.size
            // An id of "ab" adds 4 bytes: 1 key byte, 1 length byte and 2 data bytes.
            if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
            if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
            if (value.userName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.userName)
            return size
        }

        // Conditions must match encodedSize exactly, since its total is the length prefix when a
        // record is nested.
        override fun encode(writer: ProtoWriter, value: MembershipDto) {
            if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
            if (value.userName != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.userName)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: MembershipDto) {
            // Going first into a buffer filled from the end, the unknown bytes land after the
            // known fields once read from the front.
            writer.writeBytes(value.unknownFields)
            if (value.userName != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.userName)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
            if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        }

        override fun decode(reader: ProtoReader): MembershipDto {
            var id: String = ""
            var name: String = ""
            var userName: String = ""
            // The token must be handed back to endMessageAndGetUnknownFields after the loop, which
            // closes this message and returns the unknown tags collected.
            val token = reader.beginMessage()
            while (true) {
                // A tag seen twice is decoded again and its later value replaces the earlier one;
                // -1 ends the loop.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> id = ProtoAdapter.STRING.decode(reader)
                    2 -> name = ProtoAdapter.STRING.decode(reader)
                    3 -> userName = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return MembershipDto(
                id = id,
                name = name,
                userName = userName,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: MembershipDto): MembershipDto = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
