/*
 * Describes a form as a name plus an ordered list of FieldFilter entries, and converts it to and
 * from protobuf through its companion adapter. The list is held read-only. The adapter writes each
 * entry as its own tag-2 record and reads the entries back in the order it meets them. Equality,
 * hashing and redaction all reach into the list, so they depend on FieldFilter's own equals,
 * hashCode and adapter.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The form (schema) of the features of a collection.
 */
class FormDefinition(
    val name: String = "",
    fields: List<FieldFilter> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FormDefinition, Nothing>(ADAPTER, unknownFields) {
    /**
     * immutableCopyOf stores a read-only copy, so later changes to the caller's list do not reach
     * this message or leave its cached hash stale.
     */
    val fields: List<FieldFilter> = immutableCopyOf("fields", fields)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FormDefinition) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (fields != other.fields) return false
        return true
    }

    /**
     * The hash is built from name and list on first use; 0 in the base field means it still has to
     * be computed.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + fields.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """name=${sanitize(name)}"""
        // An empty list is left out, so a form holding only the name x prints as
        // FormDefinition{name=x}.
        if (fields.isNotEmpty()) result += """fields=${fields}"""
        return result.joinToString(prefix = "FormDefinition{", separator = ", ", postfix = "}")
    }

    fun copy(
        name: String = this.name,
        fields: List<FieldFilter> = this.fields,
        unknownFields: ByteString = this.unknownFields
    ): FormDefinition = FormDefinition(name, fields, unknownFields)

    companion object : ProtoAdapter<FormDefinition>(
        FieldEncoding.LENGTH_DELIMITED, FormDefinition::class, "type.googleapis.com/mobile.FormDefinition", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<FormDefinition> = this

        override fun encodedSize(value: FormDefinition): Int {
            var size = value.unknownFields.size
            if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
            // asRepeated adds one key, one length prefix and one body per entry, and nothing for
            // an empty list; a single entry whose body is 4 bytes adds 6.
            size += FieldFilter.ADAPTER.asRepeated().encodedSizeWithTag(2, value.fields)
            return size
        }

        override fun encode(writer: ProtoWriter, value: FormDefinition) {
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            // Entries are written one record each, in list order, and are not packed.
            FieldFilter.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.fields)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: FormDefinition) {
            writer.writeBytes(value.unknownFields)
            FieldFilter.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.fields)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        }

        override fun decode(reader: ProtoReader): FormDefinition {
            var name: String = ""
            val fields = mutableListOf<FieldFilter>()
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> name = ProtoAdapter.STRING.decode(reader)
                    // Each tag-2 record appends one entry, so entries keep their wire order even
                    // when tag-1 records sit between them.
                    2 -> fields.add(FieldFilter.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            return FormDefinition(
                name = name,
                fields = fields,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: FormDefinition): FormDefinition = value.copy(
            fields = value.fields.redactElements(FieldFilter.ADAPTER),
    unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
