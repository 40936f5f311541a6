/*
 * Holds four proto3 fields of a machine (a production directory, an address, a port and a
 * MachineType), and its companion object is the Wire adapter that sizes, writes, reads and redacts
 * them. Each field that equals its default (empty text, 0 or MACHINE_UNKNOWN) is left off the
 * wire. Decode fills missing fields with the same defaults, so defaults round-trip unchanged.
 * Bytes under tags decode does not know, and machine type numbers with no entry on this side, are
 * kept in unknownFields and written back out after the known fields.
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
 * What the box knows about its machine: its kind, where it writes production files, and its GNSS receiver.
 */
class MachineSettings(
    val productionDirectory: String = "",
    val address: String = "",
    val port: Int = 0,
    val machineType: MachineType = MachineType.MACHINE_UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MachineSettings, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so use copy to change a field.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MachineSettings) return false
        // Unknown bytes count too, so messages with the same four fields but different
        // unknownFields are unequal.
        if (unknownFields != other.unknownFields) return false
        if (productionDirectory != other.productionDirectory) return false
        if (address != other.address) return false
        if (port != other.port) return false
        if (machineType != other.machineType) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class, where 0 means not yet computed, so a hash that
        // really is 0 is recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + productionDirectory.hashCode()
            result = result * 37 + address.hashCode()
            result = result * 37 + port.hashCode()
            result = result * 37 + machineType.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """productionDirectory=${sanitize(productionDirectory)}"""
        result += """address=${sanitize(address)}"""
        // Port and machine type are plain values and go in without sanitize, unlike the text
        // fields above.
        result += """port=${port}"""
        result += """machineType=${machineType}"""
        return result.joinToString(prefix = "MachineSettings{", separator = ", ", postfix = "}")
    }

    fun copy(
        productionDirectory: String = this.productionDirectory,
        address: String = this.address,
        port: Int = this.port,
        machineType: MachineType = this.machineType,
        unknownFields: ByteString = this.unknownFields
    ): MachineSettings = MachineSettings(productionDirectory, address, port, machineType, unknownFields)

    companion object : ProtoAdapter<MachineSettings>(
        FieldEncoding.LENGTH_DELIMITED, MachineSettings::class, "type.googleapis.com/mobile.MachineSettings", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<MachineSettings> = this

        override fun encodedSize(value: MachineSettings): Int {
            // This must count exactly what the encode methods write, since a message nested in
            // another is prefixed with this length.
            var size = value.unknownFields.size
            if (value.productionDirectory != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.productionDirectory)
            if (value.address != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.address)
            // INT32 is a plain varint. Port 300 takes 2 bytes plus 1 key byte, 3 in all, while a
            // negative port is sign-extended to 10 bytes, 11 in all.
            if (value.port != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.port)
            if (value.machineType != MachineType.MACHINE_UNKNOWN) size += MachineType.ADAPTER.encodedSizeWithTag(4, value.machineType)
            return size
        }

        override fun encode(writer: ProtoWriter, value: MachineSettings) {
            if (value.productionDirectory != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.productionDirectory)
            if (value.address != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.address)
            if (value.port != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.port)
            if (value.machineType != MachineType.MACHINE_UNKNOWN) MachineType.ADAPTER.encodeWithTag(writer, 4, value.machineType)
            // Unknown fields go after all known ones, as raw bytes that already carry their own
            // tags.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: MachineSettings) {
            // Although they are written first here, the unknown bytes still end up after the known
            // fields in the finished buffer.
            writer.writeBytes(value.unknownFields)
            if (value.machineType != MachineType.MACHINE_UNKNOWN) MachineType.ADAPTER.encodeWithTag(writer, 4, value.machineType)
            if (value.port != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.port)
            if (value.address != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.address)
            if (value.productionDirectory != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.productionDirectory)
        }

        override fun decode(reader: ProtoReader): MachineSettings {
            var productionDirectory: String = ""
            var address: String = ""
            var port: Int = 0
            var machineType: MachineType = MachineType.MACHINE_UNKNOWN
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> productionDirectory = ProtoAdapter.STRING.decode(reader)
                    2 -> address = ProtoAdapter.STRING.decode(reader)
                    3 -> port = ProtoAdapter.INT32.decode(reader)
                    // A number with no MachineType entry, say 7, throws. The catch keeps 7 as an
                    // unknown varint under tag 4, so re-encoding sends 7 back. Meanwhile
                    // machineType keeps its value so far, which is MACHINE_UNKNOWN unless an
                    // earlier tag 4 held a known type.
                    4 -> try {
                        machineType = MachineType.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    else -> reader.readUnknownField(tag)
                }
            }
            return MachineSettings(
                productionDirectory = productionDirectory,
                address = address,
                port = port,
                machineType = machineType,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: MachineSettings): MachineSettings = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
