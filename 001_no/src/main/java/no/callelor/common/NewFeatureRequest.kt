/*
 * Holds two text fields, orgNum at tag 1 and form at tag 2, as an immutable proto3 Wire message
 * from mobile.proto. The companion object is both the ProtoAdapter and ADAPTER, so encodedSize,
 * the two encode methods and decode sit together and must agree on tag numbers, with encodedSize
 * sizing exactly what encode writes. Since newBuilder throws, a changed request is made with copy.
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
 * Asks for a new feature made from the named form.
 */
class NewFeatureRequest(
    val orgNum: String = "",
    val form: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<NewFeatureRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder exists; this throws AssertionError on every call, so change fields with copy
     * instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NewFeatureRequest) return false
        // Unknown fields take part: two requests with the same orgNum and form but different
        // retained unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (orgNum != other.orgNum) return false
        if (form != other.form) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // super.hashCode is a cache where 0 means not yet computed, so a hash that truly comes out
        // as 0 is just recomputed on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + orgNum.hashCode()
            result = result * 37 + form.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """orgNum=${sanitize(orgNum)}"""
        result += """form=${sanitize(form)}"""
        return result.joinToString(prefix = "NewFeatureRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        orgNum: String = this.orgNum,
        form: String = this.form,
        unknownFields: ByteString = this.unknownFields
    ): NewFeatureRequest = NewFeatureRequest(orgNum, form, unknownFields)

    companion object : ProtoAdapter<NewFeatureRequest>(
        FieldEncoding.LENGTH_DELIMITED, NewFeatureRequest::class, "type.googleapis.com/mobile.NewFeatureRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<NewFeatureRequest> = this

        override fun encodedSize(value: NewFeatureRequest): Int {
            var size = value.unknownFields.size
            // Proto3 leaves empty strings off the wire. For orgNum "abc" this adds 1 key byte, 1
            // length byte and 3 data bytes, so 5. A request with both fields empty and no unknown
            // fields sizes to 0.
            if (value.orgNum != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.orgNum)
            if (value.form != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.form)
            return size
        }

        override fun encode(writer: ProtoWriter, value: NewFeatureRequest) {
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
            if (value.form != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.form)
            // Unknown fields kept by decode go out after the known ones, so bytes from a newer
            // schema survive a decode and re-encode.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: NewFeatureRequest) {
            // Written first so that in the reversed buffer they end up after the known fields,
            // which gives the same byte order as the forward encode.
            writer.writeBytes(value.unknownFields)
            if (value.form != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.form)
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
        }

        override fun decode(reader: ProtoReader): NewFeatureRequest {
            var orgNum: String = ""
            var form: String = ""
            val token = reader.beginMessage()
            while (true) {
                // nextTag returns -1 at the end of the message. A tag seen twice keeps its last
                // value, and an absent tag leaves the empty-string default.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> orgNum = ProtoAdapter.STRING.decode(reader)
                    2 -> form = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return NewFeatureRequest(
                orgNum = orgNum,
                form = form,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: NewFeatureRequest): NewFeatureRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
