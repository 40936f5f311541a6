/*
 * Carries one organisation number as a proto3 string and converts it to and from protobuf bytes
 * with Wire. The companion object is the adapter, reachable as ADAPTER or codec, and its sizing,
 * encoding and decoding share tag 1. An empty number is the default, is not written and decodes
 * back as empty, so a request without a number cannot be told from one that sent an empty string.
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
 * Request naming one organisation by its org number.
 */
class OrgNumRequest(
    val orgNum: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<OrgNumRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * The builder type is Nothing, so this only throws; copy is the way to change the number.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OrgNumRequest) return false
        // Unknown bytes are compared too, so equal numbers alone do not make two requests equal.
        if (unknownFields != other.unknownFields) return false
        if (orgNum != other.orgNum) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + orgNum.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The value passes through sanitize, which escapes commas and braces in the printed text.
        result += """orgNum=${sanitize(orgNum)}"""
        return result.joinToString(prefix = "OrgNumRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        orgNum: String = this.orgNum,
        unknownFields: ByteString = this.unknownFields
    ): OrgNumRequest = OrgNumRequest(orgNum, unknownFields)

    companion object : ProtoAdapter<OrgNumRequest>(
        FieldEncoding.LENGTH_DELIMITED, OrgNumRequest::class, "type.googleapis.com/mobile.OrgNumRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<OrgNumRequest> = this

        /** The same adapter under the name some callers use. */
        val codec: ProtoAdapter<OrgNumRequest> get() = this

        override fun encodedSize(value: OrgNumRequest): Int {
            var size = value.unknownFields.size
            // A nine-character ASCII number costs 1 key byte + 1 length byte + 9 = 11 bytes; an
            // empty one costs nothing.
            if (value.orgNum != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.orgNum)
            return size
        }

        override fun encode(writer: ProtoWriter, value: OrgNumRequest) {
            // Must test the same condition as encodedSize, or an enclosing writer reserves a
            // length that does not match the bytes written.
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: OrgNumRequest) {
            writer.writeBytes(value.unknownFields)
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
        }

        override fun decode(reader: ProtoReader): OrgNumRequest {
            var orgNum: String = ""
            // endMessageAndGetUnknownFields must get this token after the loop; it ends the
            // message and returns the unknown bytes gathered by readUnknownField.
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // A second tag-1 entry replaces the first.
                    1 -> orgNum = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return OrgNumRequest(
                orgNum = orgNum,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: OrgNumRequest): OrgNumRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // Fixed id for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
