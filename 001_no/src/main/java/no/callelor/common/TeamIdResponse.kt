/*
 * Carries one team id as a protobuf message, with the companion object serving as its ProtoAdapter
 * for sizing, writing, reading and redaction. A teamId of 0 is never written, so that value and a
 * message with no id field encode to the same bytes, and both decode back to 0. Unknown fields
 * from a newer sender are kept and written back after the id.
 */
package no.callelor.common

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * The team id the native side holds, 0 when none is picked.
 */
class TeamIdResponse(
    val teamId: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TeamIdResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Every call fails at run time, so use copy to change teamId.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TeamIdResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (teamId != other.teamId) return false
        return true
    }

    /**
     * The hash is cached in the base class, where 0 means not yet computed, and it mixes
     * unknownFields with teamId.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + teamId.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """teamId=${teamId}"""
        return result.joinToString(prefix = "TeamIdResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        teamId: Long = this.teamId,
        unknownFields: ByteString = this.unknownFields
    ): TeamIdResponse = TeamIdResponse(teamId, unknownFields)

    companion object : ProtoAdapter<TeamIdResponse>(
        FieldEncoding.LENGTH_DELIMITED, TeamIdResponse::class, "type.googleapis.com/mobile.TeamIdResponse", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<TeamIdResponse> = this

        // The result must equal what encode writes. For example, teamId = 5 adds 2 bytes (key and
        // a one-byte varint), and teamId = 0 adds nothing, so an empty message with no unknown
        // bytes has size 0.
        override fun encodedSize(value: TeamIdResponse): Int {
            var size = value.unknownFields.size
            if (value.teamId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.teamId)
            return size
        }

        override fun encode(writer: ProtoWriter, value: TeamIdResponse) {
            if (value.teamId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.teamId)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: TeamIdResponse) {
            writer.writeBytes(value.unknownFields)
            if (value.teamId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.teamId)
        }

        // If tag 1 appears more than once, the last value wins. Tags other than 1 are kept as
        // unknown fields.
        override fun decode(reader: ProtoReader): TeamIdResponse {
            var teamId: Long = 0L
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> teamId = ProtoAdapter.INT64.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return TeamIdResponse(
                teamId = teamId,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: TeamIdResponse): TeamIdResponse = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // This compiles to a static field of the message class, which Java serialization reads as
        // the version id.
        private const val serialVersionUID: Long = 0L
    }
}
