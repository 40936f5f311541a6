/*
 * Carries a team as a protobuf message and converts it to and from bytes. The companion object is
 * the ProtoAdapter for this message and is passed to the Message base class, which uses it to
 * size, write, read and redact. Encoding writes tags 1 to 8 in order and skips id, name and orgNum
 * when they hold their defaults. Any bytes the decoder did not recognise are written back after
 * the known fields, so data from a newer schema survives a round trip. Because newBuilder throws,
 * copy is the only way to get a changed team.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A contractor team: the ids the admin screens save, and the boxes, logins and members the server fills in.
 */
class TeamDto(
    val id: Long = 0L,
    val name: String = "",
    val orgNum: String = "",
    loginIds: List<Long> = emptyList(),
    feltBoksIds: List<Long> = emptyList(),
    devices: List<DeviceDto> = emptyList(),
    memberships: List<MembershipDto> = emptyList(),
    members: List<MemberDto> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TeamDto, Nothing>(ADAPTER, unknownFields) {
    /**
     * The constructor argument is not stored as given: the property holds what immutableCopyOf
     * returns, and the label names the field in any error it raises. The other four lists follow
     * the same rule.
     */
    val loginIds: List<Long> = immutableCopyOf("loginIds", loginIds)

    val feltBoksIds: List<Long> = immutableCopyOf("feltBoksIds", feltBoksIds)

    val devices: List<DeviceDto> = immutableCopyOf("devices", devices)

    val memberships: List<MembershipDto> = immutableCopyOf("memberships", memberships)

    val members: List<MemberDto> = immutableCopyOf("members", members)

    /**
     * Every call fails at run time, so code that needs a changed team must use copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Unknown fields count toward equality, so two teams with the same known values but different
     * kept bytes are unequal. Lists are compared element by element and in order.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TeamDto) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (orgNum != other.orgNum) return false
        if (loginIds != other.loginIds) return false
        if (feltBoksIds != other.feltBoksIds) return false
        if (devices != other.devices) return false
        if (memberships != other.memberships) return false
        if (members != other.members) return false
        return true
    }

    /**
     * The hash is cached in the base-class field, where 0 means not yet computed, so a hash that
     * really comes out 0 is recomputed on every call. A field added to equals must also be folded
     * in here with the same multiply-by-37 step.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + orgNum.hashCode()
            result = result * 37 + loginIds.hashCode()
            result = result * 37 + feltBoksIds.hashCode()
            result = result * 37 + devices.hashCode()
            result = result * 37 + memberships.hashCode()
            result = result * 37 + members.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Scalars always appear, while each empty list is left out, so a team with no lists prints
     * only id, name and orgNum.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${id}"""
        result += """name=${sanitize(name)}"""
        result += """orgNum=${sanitize(orgNum)}"""
        if (loginIds.isNotEmpty()) result += """loginIds=${loginIds}"""
        if (feltBoksIds.isNotEmpty()) result += """feltBoksIds=${feltBoksIds}"""
        if (devices.isNotEmpty()) result += """devices=${devices}"""
        if (memberships.isNotEmpty()) result += """memberships=${memberships}"""
        if (members.isNotEmpty()) result += """members=${members}"""
        return result.joinToString(prefix = "TeamDto{", separator = ", ", postfix = "}")
    }

    fun copy(
        id: Long = this.id,
        name: String = this.name,
        orgNum: String = this.orgNum,
        loginIds: List<Long> = this.loginIds,
        feltBoksIds: List<Long> = this.feltBoksIds,
        devices: List<DeviceDto> = this.devices,
        memberships: List<MembershipDto> = this.memberships,
        members: List<MemberDto> = this.members,
        unknownFields: ByteString = this.unknownFields
    ): TeamDto = TeamDto(id, name, orgNum, loginIds, feltBoksIds, devices, memberships, members, unknownFields)

    companion object : ProtoAdapter<TeamDto>(
        FieldEncoding.LENGTH_DELIMITED, TeamDto::class, "type.googleapis.com/mobile.TeamDto", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<TeamDto> = this

        /** The same adapter under the name some callers use. */
        val TYPE: ProtoAdapter<TeamDto> get() = this

        // The result must match exactly what encode writes, because a writer can use it as the
        // length prefix when the team is nested in another message. Any change to a skip condition
        // must therefore be made in both methods. For example, id = 300 adds 3 bytes: 1 key byte
        // and a 2-byte varint. A negative id always takes a 10-byte varint.
        override fun encodedSize(value: TeamDto): Int {
            var size = value.unknownFields.size
            if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
            if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
            if (value.orgNum != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.orgNum)
            // The packed lists need no guard here: an empty list adds nothing, and a non-empty one
            // adds one key, one length and the varints of all its ids.
            size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(4, value.loginIds)
            size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(5, value.feltBoksIds)
            size += DeviceDto.ADAPTER.asRepeated().encodedSizeWithTag(6, value.devices)
            size += MembershipDto.ADAPTER.asRepeated().encodedSizeWithTag(7, value.memberships)
            size += MemberDto.ADAPTER.asRepeated().encodedSizeWithTag(8, value.members)
            return size
        }

        // Zero and empty scalars are left out, as proto3 expects, so a reader cannot tell an id of
        // 0 from a missing id.
        override fun encode(writer: ProtoWriter, value: TeamDto) {
            if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.orgNum)
            ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 4, value.loginIds)
            ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 5, value.feltBoksIds)
            DeviceDto.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.devices)
            MembershipDto.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.memberships)
            MemberDto.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.members)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: TeamDto) {
            // The unknown bytes are written first here so that, read from the front, they end up
            // after all known fields, just as in the forward encode.
            writer.writeBytes(value.unknownFields)
            MemberDto.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.members)
            MembershipDto.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.memberships)
            DeviceDto.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.devices)
            ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 5, value.feltBoksIds)
            ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 4, value.loginIds)
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.orgNum)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
            if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        }

        // The locals start at the proto3 defaults, so absent fields decode to 0, empty strings and
        // empty lists. A repeated scalar tag overwrites the earlier value, so the last one wins,
        // while tags 4 to 8 append values in the order they are met.
        override fun decode(reader: ProtoReader): TeamDto {
            var id: Long = 0L
            var name: String = ""
            var orgNum: String = ""
            val loginIds = mutableListOf<Long>()
            val feltBoksIds = mutableListOf<Long>()
            val devices = mutableListOf<DeviceDto>()
            val memberships = mutableListOf<MembershipDto>()
            val members = mutableListOf<MemberDto>()
            // The token pairs with endMessageAndGetUnknownFields below, and that call can only run
            // after the loop has read every field.
            val token = reader.beginMessage()
            while (true) {
                // Tag -1 marks the end of this message. Any tag not listed is kept by the reader
                // rather than dropped.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> id = ProtoAdapter.INT64.decode(reader)
                    2 -> name = ProtoAdapter.STRING.decode(reader)
                    3 -> orgNum = ProtoAdapter.STRING.decode(reader)
                    // Each id read under tag 4 or 5 is appended, whether the sender wrote the list
                    // packed or as one tagged value at a time.
                    4 -> loginIds.add(ProtoAdapter.INT64.decode(reader))
                    5 -> feltBoksIds.add(ProtoAdapter.INT64.decode(reader))
                    6 -> devices.add(DeviceDto.ADAPTER.decode(reader))
                    7 -> memberships.add(MembershipDto.ADAPTER.decode(reader))
                    8 -> members.add(MemberDto.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            return TeamDto(
                id = id,
                name = name,
                orgNum = orgNum,
                loginIds = loginIds,
                feltBoksIds = feltBoksIds,
                devices = devices,
                memberships = memberships,
                members = members,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: TeamDto): TeamDto = value.copy(
            devices = value.devices.redactElements(DeviceDto.ADAPTER),
    memberships = value.memberships.redactElements(MembershipDto.ADAPTER),
    members = value.members.redactElements(MemberDto.ADAPTER),
    unknownFields = ByteString.EMPTY
        )

        // A Kotlin private const in a companion compiles to a static field of the message class,
        // which is where Java serialization looks for this version id.
        private const val serialVersionUID: Long = 0L
    }
}
