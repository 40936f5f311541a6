/*
 * Holds a repeated list of TeamDto messages as a proto3 message of mobile.proto, and its companion
 * object is the Wire adapter that sizes, writes, reads and redacts it. TeamDto.ADAPTER does the
 * work for each element. The list is written as one tag-1 record per team, in list order, and
 * decode appends one team per tag-1 record it meets, so order survives a round trip. Fields decode
 * does not know are kept as raw bytes in unknownFields and written back after the teams.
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
 * The machine teams of the signed-in contractor.
 */
class MachineTeamListResponse(
    teams: List<TeamDto> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MachineTeamListResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Stores an unmodifiable copy, so later changes to the caller's list do not reach this message
     * or its cached hash.
     */
    val teams: List<TeamDto> = immutableCopyOf("teams", teams)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MachineTeamListResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (teams != other.teams) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + teams.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out of the text, so an empty response prints as
        // MachineTeamListResponse{}.
        if (teams.isNotEmpty()) result += """teams=${teams}"""
        return result.joinToString(prefix = "MachineTeamListResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        teams: List<TeamDto> = this.teams,
        unknownFields: ByteString = this.unknownFields
    ): MachineTeamListResponse = MachineTeamListResponse(teams, unknownFields)

    companion object : ProtoAdapter<MachineTeamListResponse>(
        FieldEncoding.LENGTH_DELIMITED, MachineTeamListResponse::class, "type.googleapis.com/mobile.MachineTeamListResponse", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<MachineTeamListResponse> = this

        /** The same adapter under the name some callers use. */
        val TYPE: ProtoAdapter<MachineTeamListResponse> get() = this

        override fun encodedSize(value: MachineTeamListResponse): Int {
            var size = value.unknownFields.size
            // Each element costs a key byte, a length and the team's own encoded size, and an
            // empty list adds 0.
            size += TeamDto.ADAPTER.asRepeated().encodedSizeWithTag(1, value.teams)
            return size
        }

        override fun encode(writer: ProtoWriter, value: MachineTeamListResponse) {
            // Elements are written unpacked, one length-delimited record per team, and nothing is
            // written for an empty list.
            TeamDto.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.teams)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: MachineTeamListResponse) {
            writer.writeBytes(value.unknownFields)
            TeamDto.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.teams)
        }

        override fun decode(reader: ProtoReader): MachineTeamListResponse {
            // The list starts empty, so a message with no tag-1 record decodes to an empty list.
            val teams = mutableListOf<TeamDto>()
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // Each record is one whole team, and repeated tag-1 records append rather than
                    // replace.
                    1 -> teams.add(TeamDto.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            return MachineTeamListResponse(
                teams = teams,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: MachineTeamListResponse): MachineTeamListResponse = value.copy(
            teams = value.teams.redactElements(TeamDto.ADAPTER),
    unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
