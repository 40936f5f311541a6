/*
 * Holds one field of a map search, an id and a label, as a proto3 message whose companion is also
 * its adapter. Empty strings are not written and come back as "" when decoding. Bytes under
 * unknown tags are kept and written again after the known fields.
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
 * A field of a map search.
 */
class SearchField(
    val id: String = "",
    val label: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SearchField, Nothing>(ADAPTER, unknownFields) {
    /**
     * Any call throws, since builders are not supported; use copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SearchField) return false
        // Unknown bytes count too, so two fields with the same id and label but different
        // unrecognised data are unequal.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (label != other.label) return false
        return true
    }

    override fun hashCode(): Int {
        // The cache uses 0 to mean "not yet computed", so a hash that really is 0 is recomputed on
        // every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + label.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both strings are shown even when empty, each passed through sanitize.
        result += """id=${sanitize(id)}"""
        result += """label=${sanitize(label)}"""
        return result.joinToString(prefix = "SearchField{", separator = ", ", postfix = "}")
    }

    fun copy(
        id: String = this.id,
        label: String = this.label,
        unknownFields: ByteString = this.unknownFields
    ): SearchField = SearchField(id, label, unknownFields)

    companion object : ProtoAdapter<SearchField>(
        FieldEncoding.LENGTH_DELIMITED, SearchField::class, "type.googleapis.com/mobile.SearchField", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<SearchField> = this

        override fun encodedSize(value: SearchField): Int {
            var size = value.unknownFields.size
            // For example, an id "a1" adds 1 tag byte, 1 length byte and 2 bytes, so 4; the size
            // logic must keep the same empty-string checks as both encoders.
            if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
            if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.label)
            return size
        }

        override fun encode(writer: ProtoWriter, value: SearchField) {
            if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label)
            // Unknown bytes come after the known fields here, and the reverse writer also leaves
            // them at the end.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: SearchField) {
            // Written first so that they land last in a buffer filled from the end.
            writer.writeBytes(value.unknownFields)
            if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label)
            if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        }

        override fun decode(reader: ProtoReader): SearchField {
            var id: String = ""
            var label: String = ""
            // Reads until nextTag returns -1; if a tag repeats, the later value replaces the
            // earlier one.
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> id = ProtoAdapter.STRING.decode(reader)
                    2 -> label = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // The unknown bytes gathered by readUnknownField are collected here, and only after
            // the loop has ended.
            return SearchField(
                id = id,
                label = label,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: SearchField): SearchField = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // The serialization id is fixed at 0.
        private const val serialVersionUID: Long = 0L
    }
}
