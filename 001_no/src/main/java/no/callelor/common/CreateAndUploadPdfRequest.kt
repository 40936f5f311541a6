/*
 * Defines an immutable proto3 message with two strings and an optional nested PbFeature, and its
 * companion is the Wire ProtoAdapter that sizes, writes, reads and redacts it. Encoding skips
 * empty strings and a null feature, so an absent field and an empty one decode alike, as "" or
 * null. Tags 1, 2 and 3 must stay matched across encodedSize, both encode methods and decode.
 * Bytes under any other tag are kept in unknownFields and written back out unchanged.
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
 * Makes the PDF of a forest fire form and uploads it to the order.
 */
class CreateAndUploadPdfRequest(
    val orgNum: String = "",
    val orderId: String = "",
    val feature: PbFeature? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CreateAndUploadPdfRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not generated, so changed instances come from copy; calling this always throws.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreateAndUploadPdfRequest) return false
        // Unknown fields are compared first, so two requests with the same orgNum, orderId and
        // feature but different unrecognised bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (orgNum != other.orgNum) return false
        if (orderId != other.orderId) return false
        if (feature != other.feature) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the hash and 0 means not yet computed, so a message whose computed
        // hash is 0 recomputes it on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + orgNum.hashCode()
            result = result * 37 + orderId.hashCode()
            result = result * 37 + (feature?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """orgNum=${sanitize(orgNum)}"""
        result += """orderId=${sanitize(orderId)}"""
        // Both strings are always listed, even when empty, while feature appears only when set.
        if (feature != null) result += """feature=${feature}"""
        return result.joinToString(prefix = "CreateAndUploadPdfRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        orgNum: String = this.orgNum,
        orderId: String = this.orderId,
        feature: PbFeature? = this.feature,
        unknownFields: ByteString = this.unknownFields
    ): CreateAndUploadPdfRequest = CreateAndUploadPdfRequest(orgNum, orderId, feature, unknownFields)

    companion object : ProtoAdapter<CreateAndUploadPdfRequest>(
        FieldEncoding.LENGTH_DELIMITED, CreateAndUploadPdfRequest::class, "type.googleapis.com/mobile.CreateAndUploadPdfRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<CreateAndUploadPdfRequest> = this

        /** The same adapter under the name some callers use. */
        val codec: ProtoAdapter<CreateAndUploadPdfRequest> get() = this

        override fun encodedSize(value: CreateAndUploadPdfRequest): Int {
            var size = value.unknownFields.size
            // Each check mirrors encode, so the size agrees with the bytes written; for example,
            // orgNum "abc" adds 1 key byte, 1 length byte and 3 bytes of text, 5 in all.
            if (value.orgNum != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.orgNum)
            if (value.orderId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.orderId)
            if (value.feature != null) size += PbFeature.ADAPTER.encodedSizeWithTag(3, value.feature)
            return size
        }

        override fun encode(writer: ProtoWriter, value: CreateAndUploadPdfRequest) {
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
            if (value.orderId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.orderId)
            if (value.feature != null) PbFeature.ADAPTER.encodeWithTag(writer, 3, value.feature)
            // Unknown fields go after the known ones, so fields under tags this adapter does not
            // read are passed on when the message is written again.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: CreateAndUploadPdfRequest) {
            // Written first here, so the reverse buffer puts them last, matching the forward
            // encode.
            writer.writeBytes(value.unknownFields)
            if (value.feature != null) PbFeature.ADAPTER.encodeWithTag(writer, 3, value.feature)
            if (value.orderId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.orderId)
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
        }

        override fun decode(reader: ProtoReader): CreateAndUploadPdfRequest {
            var orgNum: String = ""
            var orderId: String = ""
            var feature: PbFeature? = null
            // The token from beginMessage must reach endMessageAndGetUnknownFields below to close
            // this message and collect its unknown fields.
            val token = reader.beginMessage()
            while (true) {
                // nextTag returns -1 at the end of this message; a tag repeated on the wire
                // overwrites the earlier value, and a second tag 3 replaces the feature rather
                // than merging into it.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> orgNum = ProtoAdapter.STRING.decode(reader)
                    2 -> orderId = ProtoAdapter.STRING.decode(reader)
                    3 -> feature = PbFeature.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return CreateAndUploadPdfRequest(
                orgNum = orgNum,
                orderId = orderId,
                feature = feature,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: CreateAndUploadPdfRequest): CreateAndUploadPdfRequest = value.copy(
            feature = value.feature?.let(PbFeature.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
