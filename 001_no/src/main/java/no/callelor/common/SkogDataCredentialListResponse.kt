/*
 * Wraps a list of credential records as a protobuf message with one repeated field, tag 1, and
 * relies on SkogDataCredential.ADAPTER to size, write and read each element. Each element is
 * written as its own length-delimited tag-1 record, so an empty list puts nothing on the wire.
 * Decoding appends elements in the order they arrive, and unknown tags are kept for re-encoding.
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
 * The forestry-system logins of the signed-in contractor.
 */
class SkogDataCredentialListResponse(
    credentials: List<SkogDataCredential> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SkogDataCredentialListResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Declared in the body rather than as a constructor val, so the stored list is the result of
     * immutableCopyOf and not the argument the caller passed.
     */
    val credentials: List<SkogDataCredential> = immutableCopyOf("credentials", credentials)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SkogDataCredentialListResponse) return false
        if (unknownFields != other.unknownFields) return false
        // List equality compares elements in order, so the same credentials in a different order
        // make two responses unequal.
        if (credentials != other.credentials) return false
        return true
    }

    /**
     * The hash is cached in the base class field as in the element type, and 0 is read as not yet
     * computed.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + credentials.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, so an empty response prints as
        // SkogDataCredentialListResponse{}.
        if (credentials.isNotEmpty()) result += """credentials=${credentials}"""
        return result.joinToString(prefix = "SkogDataCredentialListResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        credentials: List<SkogDataCredential> = this.credentials,
        unknownFields: ByteString = this.unknownFields
    ): SkogDataCredentialListResponse = SkogDataCredentialListResponse(credentials, unknownFields)

    companion object : ProtoAdapter<SkogDataCredentialListResponse>(
        FieldEncoding.LENGTH_DELIMITED, SkogDataCredentialListResponse::class, "type.googleapis.com/mobile.SkogDataCredentialListResponse", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<SkogDataCredentialListResponse> = this

        /** The same adapter under the name some callers use. */
        val TYPE: ProtoAdapter<SkogDataCredentialListResponse> get() = this

        override fun encodedSize(value: SkogDataCredentialListResponse): Int {
            var size = value.unknownFields.size
            // Example: two elements whose own sizes are 7 and 0 cost 1 + 1 + 7 and 1 + 1 + 0 (a
            // key byte and a length byte each), 11 bytes in all.
            size += SkogDataCredential.ADAPTER.asRepeated().encodedSizeWithTag(1, value.credentials)
            return size
        }

        override fun encode(writer: ProtoWriter, value: SkogDataCredentialListResponse) {
            SkogDataCredential.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.credentials)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: SkogDataCredentialListResponse) {
            writer.writeBytes(value.unknownFields)
            SkogDataCredential.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.credentials)
        }

        override fun decode(reader: ProtoReader): SkogDataCredentialListResponse {
            // The elements are collected in a fresh mutable list, which the constructor then
            // passes through immutableCopyOf.
            val credentials = mutableListOf<SkogDataCredential>()
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // Each tag-1 record decodes to one element. A zero-length record gives a
                    // credential with every field at its default.
                    1 -> credentials.add(SkogDataCredential.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            return SkogDataCredentialListResponse(
                credentials = credentials,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: SkogDataCredentialListResponse): SkogDataCredentialListResponse = value.copy(
            credentials = value.credentials.redactElements(SkogDataCredential.ADAPTER),
    unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
