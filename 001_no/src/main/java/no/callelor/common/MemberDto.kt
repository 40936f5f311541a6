/*
 * Converts a member record between an immutable object and protobuf bytes through the companion
 * adapter. The id and the five strings are written only when they differ from 0 or empty. teamIds
 * goes out as one packed run of int64 varints under tag 7, which writes nothing for an empty list.
 * Decoding starts from defaults, appends every tag 7 value to a fresh list and keeps unrecognized
 * tags as raw bytes; the constructor then turns that list into the immutable teamIds.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A member of a contractor team, and the teams it belongs to.
 */
class MemberDto(
    val id: Long = 0L,
    val mobileNumber: String = "",
    val email: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val orgNum: String = "",
    teamIds: List<Long> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MemberDto, Nothing>(ADAPTER, unknownFields) {
    /**
     * The property holds an immutable copy made by immutableCopyOf, so the message's list cannot
     * be changed through it; copy and decode both pass through here.
     */
    val teamIds: List<Long> = immutableCopyOf("teamIds", teamIds)

    /**
     * Always throws because this message has no builder; copy is the way to change a field.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MemberDto) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (mobileNumber != other.mobileNumber) return false
        if (email != other.email) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (orgNum != other.orgNum) return false
        // List equality goes element by element in order, so teamIds [1, 2] and [2, 1] make two
        // members unequal.
        if (teamIds != other.teamIds) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero stands for not yet computed, so a hash that is itself 0 is simply recomputed each
        // time, with the same result since no field can change.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + mobileNumber.hashCode()
            result = result * 37 + email.hashCode()
            result = result * 37 + firstName.hashCode()
            result = result * 37 + lastName.hashCode()
            result = result * 37 + orgNum.hashCode()
            result = result * 37 + teamIds.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${id}"""
        result += """mobileNumber=${sanitize(mobileNumber)}"""
        result += """email=${sanitize(email)}"""
        result += """firstName=${sanitize(firstName)}"""
        result += """lastName=${sanitize(lastName)}"""
        result += """orgNum=${sanitize(orgNum)}"""
        // teamIds appears only when non-empty, while the id and all strings are printed even at
        // their defaults.
        if (teamIds.isNotEmpty()) result += """teamIds=${teamIds}"""
        return result.joinToString(prefix = "MemberDto{", separator = ", ", postfix = "}")
    }

    fun copy(
        id: Long = this.id,
        mobileNumber: String = this.mobileNumber,
        email: String = this.email,
        firstName: String = this.firstName,
        lastName: String = this.lastName,
        orgNum: String = this.orgNum,
        teamIds: List<Long> = this.teamIds,
        unknownFields: ByteString = this.unknownFields
    ): MemberDto = MemberDto(id, mobileNumber, email, firstName, lastName, orgNum, teamIds, unknownFields)

    /** The mobile number, under the name the user mapper reads. */
    val phoneNumber: String get() = mobileNumber

    companion object : ProtoAdapter<MemberDto>(
        FieldEncoding.LENGTH_DELIMITED, MemberDto::class, "type.googleapis.com/mobile.MemberDto", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<MemberDto> = this

        override fun encodedSize(value: MemberDto): Int {
            var size = value.unknownFields.size
            // An id of 0 is skipped and reads back as 0. A negative id is still written and, as a
            // 64-bit varint, takes 10 bytes, so id = -1 adds 11 with its key byte.
            if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
            if (value.mobileNumber != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.mobileNumber)
            if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.email)
            if (value.firstName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.firstName)
            if (value.lastName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.lastName)
            if (value.orgNum != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.orgNum)
            // No emptiness check is needed because the packed adapter counts an empty list as 0;
            // teamIds [1, 300] adds 5 bytes: key, length, 1 byte for 1 and 2 bytes for 300.
            size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(7, value.teamIds)
            return size
        }

        override fun encode(writer: ProtoWriter, value: MemberDto) {
            if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
            if (value.mobileNumber != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mobileNumber)
            if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.email)
            if (value.firstName != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.firstName)
            if (value.lastName != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.lastName)
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.orgNum)
            // Must stay in step with encodedSize, whose total becomes the length prefix when a
            // member is written as a nested field.
            ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 7, value.teamIds)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: MemberDto) {
            writer.writeBytes(value.unknownFields)
            // Written right after the unknown bytes so that, read from the front, tag 7 comes just
            // before them, as in the forward encoder.
            ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 7, value.teamIds)
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.orgNum)
            if (value.lastName != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.lastName)
            if (value.firstName != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.firstName)
            if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.email)
            if (value.mobileNumber != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mobileNumber)
            if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        }

        override fun decode(reader: ProtoReader): MemberDto {
            var id: Long = 0L
            var mobileNumber: String = ""
            var email: String = ""
            var firstName: String = ""
            var lastName: String = ""
            var orgNum: String = ""
            // A fresh mutable list collects the ids; the constructor makes the immutable copy at
            // the end.
            val teamIds = mutableListOf<Long>()
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> id = ProtoAdapter.INT64.decode(reader)
                    2 -> mobileNumber = ProtoAdapter.STRING.decode(reader)
                    3 -> email = ProtoAdapter.STRING.decode(reader)
                    4 -> firstName = ProtoAdapter.STRING.decode(reader)
                    5 -> lastName = ProtoAdapter.STRING.decode(reader)
                    6 -> orgNum = ProtoAdapter.STRING.decode(reader)
                    // Each value read under tag 7 is appended, so repeated entries add up in the
                    // order read instead of replacing one another.
                    7 -> teamIds.add(ProtoAdapter.INT64.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            // Tags never seen keep the defaults above, the same values the encoders skip, so
            // encoding and then decoding a member yields an equal one.
            return MemberDto(
                id = id,
                mobileNumber = mobileNumber,
                email = email,
                firstName = firstName,
                lastName = lastName,
                orgNum = orgNum,
                teamIds = teamIds,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: MemberDto): MemberDto = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
