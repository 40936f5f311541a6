/*
 * Requests that signing in as another user be switched on or off, as a proto3 message with a flag,
 * an auth address string and the bytes of unknown tags. The companion adapter sizes, writes and
 * reads the two fields, leaving false and the empty string off the wire. encodedSize and both
 * encoders must skip the same defaults so that the size matches the bytes produced. Decoding
 * starts from the defaults, lets later tags overwrite earlier ones, and keeps unknown tags for
 * re-encoding.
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
 * Turns signing in as another user on or off, through the given auth address.
 */
class ImpersonateRequest(
    val impersonate: Boolean = false,
    val authUrl: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ImpersonateRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not available; create values with the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ImpersonateRequest) return false
        // Unknown bytes count toward equality, so a decoded request with extra tags differs from a
        // hand-built one.
        if (unknownFields != other.unknownFields) return false
        if (impersonate != other.impersonate) return false
        if (authUrl != other.authUrl) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached hash lives on the base class; zero means not computed yet, so a real zero
        // hash is recomputed each time.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + impersonate.hashCode()
            result = result * 37 + authUrl.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """impersonate=${impersonate}"""
        // authUrl is always printed, passed through sanitize, even when empty.
        result += """authUrl=${sanitize(authUrl)}"""
        return result.joinToString(prefix = "ImpersonateRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Arguments left out keep this request's values, including its unknown bytes.
     */
    fun copy(
        impersonate: Boolean = this.impersonate,
        authUrl: String = this.authUrl,
        unknownFields: ByteString = this.unknownFields
    ): ImpersonateRequest = ImpersonateRequest(impersonate, authUrl, unknownFields)

    companion object : ProtoAdapter<ImpersonateRequest>(
        FieldEncoding.LENGTH_DELIMITED, ImpersonateRequest::class, "type.googleapis.com/mobile.ImpersonateRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<ImpersonateRequest> = this

        override fun encodedSize(value: ImpersonateRequest): Int {
            var size = value.unknownFields.size
            // Only true is encoded, as one key byte plus one value byte, so false and absent read
            // back the same.
            if (value.impersonate) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.impersonate)
            // An empty address costs nothing; a ten-character ASCII one costs one key byte, one
            // length byte and ten text bytes.
            if (value.authUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.authUrl)
            return size
        }

        override fun encode(writer: ProtoWriter, value: ImpersonateRequest) {
            if (value.impersonate) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.impersonate)
            if (value.authUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.authUrl)
            // Unknown bytes are written last and are counted in encodedSize too, keeping the two
            // equal.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: ImpersonateRequest) {
            writer.writeBytes(value.unknownFields)
            if (value.authUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.authUrl)
            if (value.impersonate) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.impersonate)
        }

        override fun decode(reader: ProtoReader): ImpersonateRequest {
            var impersonate: Boolean = false
            var authUrl: String = ""
            // The token is returned to endMessageAndGetUnknownFields at the end, which yields the
            // tags skipped in between.
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // A repeated tag 1 overwrites earlier ones, so the last flag on the wire
                    // decides.
                    1 -> impersonate = ProtoAdapter.BOOL.decode(reader)
                    2 -> authUrl = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // Missing fields stay false and empty, so empty input asks for impersonation off with
            // no address.
            return ImpersonateRequest(
                impersonate = impersonate,
                authUrl = authUrl,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: ImpersonateRequest): ImpersonateRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
