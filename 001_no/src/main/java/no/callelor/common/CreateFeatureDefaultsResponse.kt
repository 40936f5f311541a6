/*
 * Defines an immutable proto3 message holding a single string-to-string map under tag 1, with its
 * companion as the Wire ProtoAdapter. The map is written as one tag-1 record per entry through a
 * lazily built map adapter. Decode merges those records into a mutable map before the constructor
 * stores it through immutableCopyOf. Redaction keeps every entry.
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
import okio.ByteString

/**
 * The attribute values of the new feature.
 */
class CreateFeatureDefaultsResponse(
    values: Map<String, String> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CreateFeatureDefaultsResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * The decoded mutable map passes through immutableCopyOf before it is exposed.
     */
    val values: Map<String, String> = immutableCopyOf("values", values)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreateFeatureDefaultsResponse) return false
        if (unknownFields != other.unknownFields) return false
        // Besides unknown bytes, equality depends only on the map's entries, not their order.
        if (values != other.values) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + values.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty map prints as CreateFeatureDefaultsResponse{}.
        if (values.isNotEmpty()) result += """values=${values}"""
        return result.joinToString(prefix = "CreateFeatureDefaultsResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        values: Map<String, String> = this.values,
        unknownFields: ByteString = this.unknownFields
    ): CreateFeatureDefaultsResponse = CreateFeatureDefaultsResponse(values, unknownFields)

    companion object : ProtoAdapter<CreateFeatureDefaultsResponse>(
        FieldEncoding.LENGTH_DELIMITED, CreateFeatureDefaultsResponse::class, "type.googleapis.com/mobile.CreateFeatureDefaultsResponse", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<CreateFeatureDefaultsResponse> = this

        // Created lazily on first use; key and value are both encoded as strings inside each entry
        // record.
        private val valuesAdapter: ProtoAdapter<Map<String, String>> by lazy {
            ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
        }

        override fun encodedSize(value: CreateFeatureDefaultsResponse): Int {
            var size = value.unknownFields.size
            // An empty map contributes 0 bytes, and each entry adds its own key byte, length and
            // entry body.
            size += valuesAdapter.encodedSizeWithTag(1, value.values)
            return size
        }

        override fun encode(writer: ProtoWriter, value: CreateFeatureDefaultsResponse) {
            valuesAdapter.encodeWithTag(writer, 1, value.values)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: CreateFeatureDefaultsResponse) {
            writer.writeBytes(value.unknownFields)
            // With one known field, the only ordering rule is writing unknownFields first so they
            // end up last in the output.
            valuesAdapter.encodeWithTag(writer, 1, value.values)
        }

        override fun decode(reader: ProtoReader): CreateFeatureDefaultsResponse {
            val values = mutableMapOf<String, String>()
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // Each record brings one entry, so a map of three entries arrives as three
                    // tag-1 records, and a repeated key keeps the last value.
                    1 -> values.putAll(valuesAdapter.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            // Unknown fields are read from the reader only after nextTag returns -1, using the
            // token opened before the loop.
            return CreateFeatureDefaultsResponse(
                values = values,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: CreateFeatureDefaultsResponse): CreateFeatureDefaultsResponse = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
