/*
 * Carries a receiver's address, port, machineType and productionDirectory as a proto3 message of
 * mobile.proto, with the companion object serving as its Wire adapter. Any field equal to its
 * default (empty string, port 0, MACHINE_UNKNOWN) is left out on encode and restored as that
 * default on decode, so a default value cannot be told apart from an absent one. An enum number
 * that MachineType does not know is not lost: decode files it with the unknown fields, and encode
 * appends those after the known fields.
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
 * A GNSS receiver the native side found: its address and port.
 */
class GnssReceiverSettings(
    val address: String = "",
    val port: Int = 0,
    val machineType: MachineType = MachineType.MACHINE_UNKNOWN,
    val productionDirectory: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GnssReceiverSettings, Nothing>(ADAPTER, unknownFields) {
    /**
     * This message has no builder, so this always throws; use copy to change one field and keep
     * the rest.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GnssReceiverSettings) return false
        // The unread bytes are compared too, so a message that kept an unknown machine number
        // differs from one that did not.
        if (unknownFields != other.unknownFields) return false
        if (address != other.address) return false
        if (port != other.port) return false
        if (machineType != other.machineType) return false
        if (productionDirectory != other.productionDirectory) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Each field is folded in declaration order, multiplying by 37 at each step, so the same
        // values in swapped fields give a different hash. A result of zero is never cached and is
        // recomputed on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + address.hashCode()
            result = result * 37 + port.hashCode()
            result = result * 37 + machineType.hashCode()
            result = result * 37 + productionDirectory.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """address=${sanitize(address)}"""
        // Port and machineType are printed as they are. Only the two strings go through sanitize,
        // which puts a backslash before commas, brackets, braces and backslashes so the joined
        // text stays unambiguous.
        result += """port=${port}"""
        result += """machineType=${machineType}"""
        result += """productionDirectory=${sanitize(productionDirectory)}"""
        return result.joinToString(prefix = "GnssReceiverSettings{", separator = ", ", postfix = "}")
    }

    fun copy(
        address: String = this.address,
        port: Int = this.port,
        machineType: MachineType = this.machineType,
        productionDirectory: String = this.productionDirectory,
        unknownFields: ByteString = this.unknownFields
    ): GnssReceiverSettings = GnssReceiverSettings(address, port, machineType, productionDirectory, unknownFields)

    companion object : ProtoAdapter<GnssReceiverSettings>(
        FieldEncoding.LENGTH_DELIMITED, GnssReceiverSettings::class, "type.googleapis.com/mobile.GnssReceiverSettings", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<GnssReceiverSettings> = this

        override fun encodedSize(value: GnssReceiverSettings): Int {
            var size = value.unknownFields.size
            if (value.address != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.address)
            if (value.port != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.port)
            // These checks must match those in both encode methods. If they drift apart, the
            // length that this message is given inside an enclosing message would not match the
            // bytes written.
            if (value.machineType != MachineType.MACHINE_UNKNOWN) size += MachineType.ADAPTER.encodedSizeWithTag(3, value.machineType)
            if (value.productionDirectory != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.productionDirectory)
            return size
        }

        override fun encode(writer: ProtoWriter, value: GnssReceiverSettings) {
            if (value.address != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.address)
            // The port is written as a signed varint. Port 8080 takes one tag byte and two varint
            // bytes, three in all, while a negative port is sign-extended to ten varint bytes.
            if (value.port != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.port)
            if (value.machineType != MachineType.MACHINE_UNKNOWN) MachineType.ADAPTER.encodeWithTag(writer, 3, value.machineType)
            if (value.productionDirectory != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.productionDirectory)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: GnssReceiverSettings) {
            // Unknown fields are handed to the reverse writer first so that they land last in the
            // output, the same byte order the forward encode produces.
            writer.writeBytes(value.unknownFields)
            if (value.productionDirectory != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.productionDirectory)
            if (value.machineType != MachineType.MACHINE_UNKNOWN) MachineType.ADAPTER.encodeWithTag(writer, 3, value.machineType)
            if (value.port != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.port)
            if (value.address != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.address)
        }

        override fun decode(reader: ProtoReader): GnssReceiverSettings {
            var address: String = ""
            var port: Int = 0
            var machineType: MachineType = MachineType.MACHINE_UNKNOWN
            var productionDirectory: String = ""
            val token = reader.beginMessage()
            while (true) {
                // nextTag gives -1 once this message's bytes are used up. A repeated tag
                // overwrites the value read before it.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> address = ProtoAdapter.STRING.decode(reader)
                    2 -> port = ProtoAdapter.INT32.decode(reader)
                    // A number with no MachineType constant throws. It is then kept as a varint
                    // unknown field under tag 3, and machineType keeps its previous value, which
                    // is MACHINE_UNKNOWN unless an earlier tag 3 held a known constant.
                    3 -> try {
                        machineType = MachineType.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    4 -> productionDirectory = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // endMessageAndGetUnknownFields must receive the token from beginMessage. It returns
            // every byte gathered by readUnknownField and addUnknownField.
            return GnssReceiverSettings(
                address = address,
                port = port,
                machineType = machineType,
                productionDirectory = productionDirectory,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: GnssReceiverSettings): GnssReceiverSettings = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // As a constant of the companion object, this becomes a static field of the message class
        // and fixes its Java serialization version at zero.
        private const val serialVersionUID: Long = 0L
    }
}
