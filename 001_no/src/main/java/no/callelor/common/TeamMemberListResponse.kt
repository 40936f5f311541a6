/*
 * Carries a list of members as a protobuf message, with the companion object serving as its
 * ProtoAdapter. Each member is written as its own tagged entry under tag 1 by the member type's
 * adapter. Decoding appends the entries in the order they are met, and unknown bytes are kept and
 * written back after the list. Redaction runs the member adapter over every element and clears
 * this message's unknown bytes.
 */
package no.callelor.common

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * The team members of the signed-in contractor.
 */
class TeamMemberListResponse(
    members: List<MemberDto> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TeamMemberListResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * The constructor argument itself is not kept: the property holds what immutableCopyOf
     * returns, labelled with the field name for any error it raises.
     */
    val members: List<MemberDto> = immutableCopyOf("members", members)

    /**
     * Every call fails at run time, so use copy to change the list.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Lists are compared element by element and in order, so the same members in a different order
     * make the two messages unequal. Unknown fields must match as well.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TeamMemberListResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (members != other.members) return false
        return true
    }

    /**
     * The hash is cached in the base class, with 0 meaning not yet computed. It covers the unknown
     * bytes and the member list.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + members.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * An empty list is left out, so a response with no members prints exactly
     * TeamMemberListResponse{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (members.isNotEmpty()) result += """members=${members}"""
        return result.joinToString(prefix = "TeamMemberListResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        members: List<MemberDto> = this.members,
        unknownFields: ByteString = this.unknownFields
    ): TeamMemberListResponse = TeamMemberListResponse(members, unknownFields)

    companion object : ProtoAdapter<TeamMemberListResponse>(
        FieldEncoding.LENGTH_DELIMITED, TeamMemberListResponse::class, "type.googleapis.com/mobile.TeamMemberListResponse", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<TeamMemberListResponse> = this

        /** The same adapter under the name some callers use. */
        val TYPE: ProtoAdapter<TeamMemberListResponse> get() = this

        // The result must match encode. An empty list adds nothing, so a response with no members
        // and no unknown bytes has size 0. Each member adds its key, its length prefix and its own
        // encoded size.
        override fun encodedSize(value: TeamMemberListResponse): Int {
            var size = value.unknownFields.size
            size += MemberDto.ADAPTER.asRepeated().encodedSizeWithTag(1, value.members)
            return size
        }

        override fun encode(writer: ProtoWriter, value: TeamMemberListResponse) {
            MemberDto.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.members)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: TeamMemberListResponse) {
            writer.writeBytes(value.unknownFields)
            MemberDto.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.members)
        }

        // Each tag-1 entry is decoded by the member adapter and appended, so the order of entries
        // on the wire is kept.
        override fun decode(reader: ProtoReader): TeamMemberListResponse {
            val members = mutableListOf<MemberDto>()
            // The token pairs with endMessageAndGetUnknownFields below, which collects the bytes
            // of every tag other than 1.
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> members.add(MemberDto.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            return TeamMemberListResponse(
                members = members,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: TeamMemberListResponse): TeamMemberListResponse = value.copy(
            members = value.members.redactElements(MemberDto.ADAPTER),
    unknownFields = ByteString.EMPTY
        )

        // This compiles to a static field of the message class, where Java serialization reads it.
        private const val serialVersionUID: Long = 0L
    }
}
