/*
 * Carries a team member id and a sync flag as a protobuf message, with the companion object
 * serving as its ProtoAdapter. Both fields follow proto3 defaults: an id of 0 and a false flag are
 * never written, and decode restores them when they are absent. The forward and reverse encoders
 * write the same bytes, and encodedSize must agree with both. Changes go through copy, since
 * newBuilder throws.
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
 * Picks the signed-in team member; doSync asks the native side to sync afterwards.
 */
class TeamMemberIdRequest(
    val teamMemberId: Long = 0L,
    val doSync: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TeamMemberIdRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Every call fails at run time, so callers must build a new request or use copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Unknown fields take part in equality, so equal ids and flags are not enough for two requests
     * to be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TeamMemberIdRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (teamMemberId != other.teamMemberId) return false
        if (doSync != other.doSync) return false
        return true
    }

    /**
     * The cached hash uses 0 as its not-yet-computed marker. Both fields are folded in with the
     * multiply-by-37 step.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + teamMemberId.hashCode()
            result = result * 37 + doSync.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """teamMemberId=${teamMemberId}"""
        result += """doSync=${doSync}"""
        return result.joinToString(prefix = "TeamMemberIdRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        teamMemberId: Long = this.teamMemberId,
        doSync: Boolean = this.doSync,
        unknownFields: ByteString = this.unknownFields
    ): TeamMemberIdRequest = TeamMemberIdRequest(teamMemberId, doSync, unknownFields)

    companion object : ProtoAdapter<TeamMemberIdRequest>(
        FieldEncoding.LENGTH_DELIMITED, TeamMemberIdRequest::class, "type.googleapis.com/mobile.TeamMemberIdRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<TeamMemberIdRequest> = this

        // The result must match encode exactly. For example, teamMemberId = 300 with doSync = true
        // gives 3 bytes for the id (key and a 2-byte varint) plus 2 for the flag (key and one
        // byte), 5 in all. With doSync = false the flag adds nothing.
        override fun encodedSize(value: TeamMemberIdRequest): Int {
            var size = value.unknownFields.size
            if (value.teamMemberId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.teamMemberId)
            if (value.doSync) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.doSync)
            return size
        }

        // Only a true flag is written, so a false flag and a missing tag 2 arrive the same way.
        override fun encode(writer: ProtoWriter, value: TeamMemberIdRequest) {
            if (value.teamMemberId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.teamMemberId)
            if (value.doSync) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.doSync)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: TeamMemberIdRequest) {
            writer.writeBytes(value.unknownFields)
            if (value.doSync) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.doSync)
            if (value.teamMemberId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.teamMemberId)
        }

        // Absent fields decode to 0 and false. If a tag repeats, the last value wins.
        override fun decode(reader: ProtoReader): TeamMemberIdRequest {
            var teamMemberId: Long = 0L
            var doSync: Boolean = false
            // The token must be passed to endMessageAndGetUnknownFields after the loop so the
            // reader closes this message and returns its unrecognised bytes.
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> teamMemberId = ProtoAdapter.INT64.decode(reader)
                    2 -> doSync = ProtoAdapter.BOOL.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return TeamMemberIdRequest(
                teamMemberId = teamMemberId,
                doSync = doSync,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: TeamMemberIdRequest): TeamMemberIdRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // This compiles to a static field of the message class, where Java serialization reads it.
        private const val serialVersionUID: Long = 0L
    }
}
