/*
 * Describes one device as a proto3 message made of four strings, a DeviceRole and a numeric boxId,
 * converted to and from the wire by its companion adapter. Each field is left off the wire while
 * it holds its default (an empty string, role combi or boxId 0), and decode restores those same
 * defaults for absent tags. The role travels as an enum varint. A number that DeviceRole has no
 * entry for is kept as an unknown field, not dropped. ADAPTER and TYPE both return the companion,
 * so either name reaches the same encode, decode and redact code.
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
 * A field box of a team: its network id, its two keys and the machine role it serves.
 */
class DeviceDto(
    val id: String = "",
    val serialNumber: String = "",
    val name: String = "",
    val orgNum: String = "",
    val role: DeviceRole = DeviceRole.combi,
    /** The box's id in the backend (0 when not stored yet): what the admin edits and deletes it by. */
    val boxId: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DeviceDto, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so DeviceDto values come only from the constructor, copy or decode.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeviceDto) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (serialNumber != other.serialNumber) return false
        if (name != other.name) return false
        if (orgNum != other.orgNum) return false
        if (role != other.role) return false
        if (boxId != other.boxId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is cached after the first call. The 37-multiplier chain runs over the fields in
        // declaration order, so reordering these lines changes the hash value, though not its
        // correctness.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + serialNumber.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + orgNum.hashCode()
            result = result * 37 + role.hashCode()
            result = result * 37 + boxId.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${sanitize(id)}"""
        result += """serialNumber=${sanitize(serialNumber)}"""
        // The name never appears in the text: a fixed mask replaces it whatever its value. The
        // other strings are escaped with sanitize.
        result += """name=██"""
        result += """orgNum=${sanitize(orgNum)}"""
        result += """role=${role}"""
        result += """boxId=${boxId}"""
        return result.joinToString(prefix = "DeviceDto{", separator = ", ", postfix = "}")
    }

    fun copy(
        id: String = this.id,
        serialNumber: String = this.serialNumber,
        name: String = this.name,
        orgNum: String = this.orgNum,
        role: DeviceRole = this.role,
        boxId: Long = this.boxId,
        unknownFields: ByteString = this.unknownFields
    ): DeviceDto = DeviceDto(id, serialNumber, name, orgNum, role, boxId, unknownFields)

    companion object : ProtoAdapter<DeviceDto>(
        FieldEncoding.LENGTH_DELIMITED, DeviceDto::class, "type.googleapis.com/mobile.DeviceDto", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<DeviceDto> = this

        /** The same adapter under the name some callers use. */
        val TYPE: ProtoAdapter<DeviceDto> get() = this

        override fun encodedSize(value: DeviceDto): Int {
            var size = value.unknownFields.size
            if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
            if (value.serialNumber != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.serialNumber)
            if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
            if (value.orgNum != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.orgNum)
            // combi has wire value 0, the proto3 default, so it is never written. harvester adds 2
            // bytes: the tag 5 varint key and the value 1.
            if (value.role != DeviceRole.combi) size += DeviceRole.ADAPTER.encodedSizeWithTag(5, value.role)
            // boxId is an int64 varint. 300 takes 2 bytes plus 1 for tag 6, so 3 in all. A
            // negative id is sign-extended to a 10-byte varint, which makes 11 bytes with its tag.
            if (value.boxId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.boxId)
            return size
        }

        override fun encode(writer: ProtoWriter, value: DeviceDto) {
            if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            if (value.serialNumber != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.serialNumber)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.orgNum)
            if (value.role != DeviceRole.combi) DeviceRole.ADAPTER.encodeWithTag(writer, 5, value.role)
            if (value.boxId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.boxId)
            // Unknown fields, including a role number kept by decode, are written after the known
            // tags.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: DeviceDto) {
            writer.writeBytes(value.unknownFields)
            if (value.boxId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.boxId)
            if (value.role != DeviceRole.combi) DeviceRole.ADAPTER.encodeWithTag(writer, 5, value.role)
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.orgNum)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
            if (value.serialNumber != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.serialNumber)
            if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        }

        override fun decode(reader: ProtoReader): DeviceDto {
            var id: String = ""
            var serialNumber: String = ""
            var name: String = ""
            var orgNum: String = ""
            var role: DeviceRole = DeviceRole.combi
            var boxId: Long = 0L
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> id = ProtoAdapter.STRING.decode(reader)
                    2 -> serialNumber = ProtoAdapter.STRING.decode(reader)
                    3 -> name = ProtoAdapter.STRING.decode(reader)
                    4 -> orgNum = ProtoAdapter.STRING.decode(reader)
                    // DeviceRole's adapter throws for a number with no entry. The raw number is
                    // then stored as an unknown varint field under tag 5, and role stays combi.
                    // For example, a received 7 decodes as combi. Encoding that result writes no
                    // role field but re-emits 7 from the unknown fields, so the number survives a
                    // pass through this code.
                    5 -> try {
                        role = DeviceRole.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    6 -> boxId = ProtoAdapter.INT64.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // Absent tags keep the defaults set above, so a device that was never stored decodes
            // with boxId 0.
            return DeviceDto(
                id = id,
                serialNumber = serialNumber,
                name = name,
                orgNum = orgNum,
                role = role,
                boxId = boxId,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: DeviceDto): DeviceDto = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
