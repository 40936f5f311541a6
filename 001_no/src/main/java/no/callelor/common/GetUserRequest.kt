/*
 * Carries a single Boolean, refresh on tag 1, as a proto3 message whose companion adapter sizes,
 * writes and reads it. false is the default and is not written, so a plain request with no unknown
 * fields is an empty message of zero bytes. Decoding empty bytes gives refresh = false. Unknown
 * tags are kept on read and written back after the flag.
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
 * Asks for the signed-in user; refresh fetches it again from the server.
 */
class GetUserRequest(
    val refresh: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetUserRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; copy(refresh = true) is how to get a refreshing variant of a request.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetUserRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (refresh != other.refresh) return false
        return true
    }

    /**
     * The cached hash combines unknownFields and the flag's Boolean hash; a result of 0 is not
     * cached, so it is recomputed on the next call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + refresh.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """refresh=${refresh}"""
        return result.joinToString(prefix = "GetUserRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        refresh: Boolean = this.refresh,
        unknownFields: ByteString = this.unknownFields
    ): GetUserRequest = GetUserRequest(refresh, unknownFields)

    companion object : ProtoAdapter<GetUserRequest>(
        FieldEncoding.LENGTH_DELIMITED, GetUserRequest::class, "type.googleapis.com/mobile.GetUserRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<GetUserRequest> = this

        override fun encodedSize(value: GetUserRequest): Int {
            var size = value.unknownFields.size
            // Only true costs anything: one key byte and one varint byte, so encodedSize is 2 plus
            // the unknown bytes.
            if (value.refresh) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.refresh)
            return size
        }

        override fun encode(writer: ProtoWriter, value: GetUserRequest) {
            if (value.refresh) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.refresh)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: GetUserRequest) {
            writer.writeBytes(value.unknownFields)
            // With a single known field, the reverse order differs from the forward one only in
            // where the unknown bytes are written: they go in first here, so they end up last.
            if (value.refresh) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.refresh)
        }

        override fun decode(reader: ProtoReader): GetUserRequest {
            var refresh: Boolean = false
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // A repeated tag 1 leaves the last value read.
                    1 -> refresh = ProtoAdapter.BOOL.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // endMessageAndGetUnknownFields closes the read begun by beginMessage and yields any
            // skipped tags.
            return GetUserRequest(
                refresh = refresh,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: GetUserRequest): GetUserRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
