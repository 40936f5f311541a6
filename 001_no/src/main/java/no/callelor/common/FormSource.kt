/*
 * Wraps a list of MapFeature collections as a protobuf message whose only field is repeated tag 1.
 * The constructor keeps a read-only copy of the list. The companion adapter sizes, writes and
 * reads that list one element per record, and keeps unknown tags aside so they are written back
 * out. A FormSource with no collections and no unknown bytes encodes to zero bytes and prints as
 * FormSource{}.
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
 * The feature collections of an organisation.
 */
class FormSource(
    collections: List<MapFeature> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FormSource, Nothing>(ADAPTER, unknownFields) {
    /**
     * The list is held read-only, so the value that equals compares and the cached hash cannot
     * change after construction.
     */
    val collections: List<MapFeature> = immutableCopyOf("collections", collections)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FormSource) return false
        if (unknownFields != other.unknownFields) return false
        if (collections != other.collections) return false
        return true
    }

    /**
     * With one field, the hash combines the unknown bytes with the list's own hash, which folds in
     * each MapFeature's hash in order.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + collections.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (collections.isNotEmpty()) result += """collections=${collections}"""
        return result.joinToString(prefix = "FormSource{", separator = ", ", postfix = "}")
    }

    /**
     * copy keeps the unknown bytes unless they are replaced, and a new list passes through the
     * same read-only copy in the constructor.
     */
    fun copy(
        collections: List<MapFeature> = this.collections,
        unknownFields: ByteString = this.unknownFields
    ): FormSource = FormSource(collections, unknownFields)

    companion object : ProtoAdapter<FormSource>(
        FieldEncoding.LENGTH_DELIMITED, FormSource::class, "type.googleapis.com/mobile.FormSource", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<FormSource> = this

        override fun encodedSize(value: FormSource): Int {
            var size = value.unknownFields.size
            // Each element adds its key, its length prefix and its encoded body; an empty list
            // adds nothing.
            size += MapFeature.ADAPTER.asRepeated().encodedSizeWithTag(1, value.collections)
            return size
        }

        override fun encode(writer: ProtoWriter, value: FormSource) {
            MapFeature.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.collections)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: FormSource) {
            writer.writeBytes(value.unknownFields)
            MapFeature.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.collections)
        }

        override fun decode(reader: ProtoReader): FormSource {
            val collections = mutableListOf<MapFeature>()
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // Each tag-1 record appends one decoded MapFeature; any other tag is kept as
                    // unknown bytes instead of failing the decode.
                    1 -> collections.add(MapFeature.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            return FormSource(
                collections = collections,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: FormSource): FormSource = value.copy(
            collections = value.collections.redactElements(MapFeature.ADAPTER),
    unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
