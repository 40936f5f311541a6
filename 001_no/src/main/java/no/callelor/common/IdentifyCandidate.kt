/*
 * Carries the collection and template the user picked as a proto3 message with two string fields,
 * plus the bytes of tags it does not know. The companion adapter computes the encoded size, writes
 * the fields forward or in reverse, and reads them back. The size method and both encoders must
 * skip the same empty strings, or the size would not match the written bytes. Decoding accepts
 * tags in any order and keeps unknown ones, and equality, hashing and copy all use the two fields
 * plus those unknown bytes.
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
 * The kind of feature the user chose to make from an identified one.
 */
class IdentifyCandidate(
    val collectionName: String = "",
    val templateName: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<IdentifyCandidate, Nothing>(ADAPTER, unknownFields) {
    /**
     * There is no builder; construct a value directly or derive one with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IdentifyCandidate) return false
        // Unknown bytes take part in equality, so a decoded value with extra tags differs from a
        // hand-built one with the same names.
        if (unknownFields != other.unknownFields) return false
        if (collectionName != other.collectionName) return false
        if (templateName != other.templateName) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached on the base class, and zero means not yet computed, so a real zero
        // hash is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + collectionName.hashCode()
            result = result * 37 + templateName.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both names are printed even when empty, e.g. IdentifyCandidate{collectionName=,
        // templateName=} for all defaults.
        result += """collectionName=${sanitize(collectionName)}"""
        result += """templateName=${sanitize(templateName)}"""
        return result.joinToString(prefix = "IdentifyCandidate{", separator = ", ", postfix = "}")
    }

    /**
     * Changing one argument keeps the other field and the unknown bytes, so copy(templateName =
     * "x") still re-encodes any unknown tags.
     */
    fun copy(
        collectionName: String = this.collectionName,
        templateName: String = this.templateName,
        unknownFields: ByteString = this.unknownFields
    ): IdentifyCandidate = IdentifyCandidate(collectionName, templateName, unknownFields)

    companion object : ProtoAdapter<IdentifyCandidate>(
        FieldEncoding.LENGTH_DELIMITED, IdentifyCandidate::class, "type.googleapis.com/mobile.IdentifyCandidate", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<IdentifyCandidate> = this

        override fun encodedSize(value: IdentifyCandidate): Int {
            var size = value.unknownFields.size
            // An empty name is the proto3 default and costs no bytes. A 200-character ASCII name
            // costs one key byte, two length bytes (200 needs a two-byte varint) and 200 text
            // bytes, 203 in all.
            if (value.collectionName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.collectionName)
            if (value.templateName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.templateName)
            return size
        }

        override fun encode(writer: ProtoWriter, value: IdentifyCandidate) {
            if (value.collectionName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.collectionName)
            if (value.templateName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.templateName)
            // Unknown bytes are written last and are also counted in encodedSize, which keeps the
            // size and the output in step.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: IdentifyCandidate) {
            writer.writeBytes(value.unknownFields)
            if (value.templateName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.templateName)
            if (value.collectionName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.collectionName)
        }

        override fun decode(reader: ProtoReader): IdentifyCandidate {
            var collectionName: String = ""
            var templateName: String = ""
            // The token pairs this read with endMessageAndGetUnknownFields below, which returns
            // every tag skipped in between.
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // A repeated tag overwrites the earlier value, so the last one on the wire
                    // wins.
                    1 -> collectionName = ProtoAdapter.STRING.decode(reader)
                    2 -> templateName = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // Fields never seen keep their empty-string defaults, so empty input decodes to an
            // all-default candidate.
            return IdentifyCandidate(
                collectionName = collectionName,
                templateName = templateName,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: IdentifyCandidate): IdentifyCandidate = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
