/*
 * Describes a form template as a protobuf message of three strings and two flags, and its
 * companion adapter does the encoding and decoding. All five fields are plain proto3 scalars, so
 * an empty string or a false flag is never written and decodes back to the same default. Unlike
 * the nullable flags of upload states, a false flag here cannot be told apart from a missing one.
 * encodedSize and both encode methods test the same conditions. decode maps tags 1 to 5 back to
 * fields and keeps other tags as unknown bytes.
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
 * The form template a feature is made from; a locked template keeps the feature from being deleted.
 */
class FormTemplate(
    val name: String = "",
    val description: String = "",
    val collectionName: String = "",
    val pictureRequired: Boolean = false,
    val locked: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FormTemplate, Nothing>(ADAPTER, unknownFields) {
    /**
     * newBuilder always throws; copy is the way to change a field.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Equality needs all five fields and the unknown bytes to match; a field missing from the
     * input compares equal to one set to its default, since both decode to the same value.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FormTemplate) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (collectionName != other.collectionName) return false
        if (pictureRequired != other.pictureRequired) return false
        if (locked != other.locked) return false
        return true
    }

    /**
     * The hash is computed once and stored in the base class field; 0 there means not yet
     * computed.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + description.hashCode()
            result = result * 37 + collectionName.hashCode()
            result = result * 37 + pictureRequired.hashCode()
            result = result * 37 + locked.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Every field is printed, defaults included, and the strings pass through sanitize first.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """name=${sanitize(name)}"""
        result += """description=${sanitize(description)}"""
        result += """collectionName=${sanitize(collectionName)}"""
        result += """pictureRequired=${pictureRequired}"""
        result += """locked=${locked}"""
        return result.joinToString(prefix = "FormTemplate{", separator = ", ", postfix = "}")
    }

    fun copy(
        name: String = this.name,
        description: String = this.description,
        collectionName: String = this.collectionName,
        pictureRequired: Boolean = this.pictureRequired,
        locked: Boolean = this.locked,
        unknownFields: ByteString = this.unknownFields
    ): FormTemplate = FormTemplate(name, description, collectionName, pictureRequired, locked, unknownFields)

    companion object : ProtoAdapter<FormTemplate>(
        FieldEncoding.LENGTH_DELIMITED, FormTemplate::class, "type.googleapis.com/mobile.FormTemplate", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<FormTemplate> = this

        // Example: a template with only locked set to true costs 2 bytes, one key byte for tag 5
        // and one byte for the value; a template left at all defaults with no unknown bytes costs
        // 0.
        override fun encodedSize(value: FormTemplate): Int {
            var size = value.unknownFields.size
            if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
            if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
            if (value.collectionName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.collectionName)
            // Flags count only when true, matching the tests in both encode methods.
            if (value.pictureRequired) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.pictureRequired)
            if (value.locked) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.locked)
            return size
        }

        override fun encode(writer: ProtoWriter, value: FormTemplate) {
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
            if (value.collectionName != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.collectionName)
            if (value.pictureRequired) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.pictureRequired)
            if (value.locked) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.locked)
            // Unknown bytes kept from decoding are written last, so tags this code does not know
            // pass through unchanged.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: FormTemplate) {
            writer.writeBytes(value.unknownFields)
            if (value.locked) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.locked)
            if (value.pictureRequired) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.pictureRequired)
            if (value.collectionName != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.collectionName)
            if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        }

        override fun decode(reader: ProtoReader): FormTemplate {
            // Every field starts from its default, so a tag missing from the input leaves that
            // default in place, and a repeated tag keeps its last value.
            var name: String = ""
            var description: String = ""
            var collectionName: String = ""
            var pictureRequired: Boolean = false
            var locked: Boolean = false
            // The token from beginMessage pairs with endMessageAndGetUnknownFields below; the loop
            // ends when nextTag returns -1.
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> name = ProtoAdapter.STRING.decode(reader)
                    2 -> description = ProtoAdapter.STRING.decode(reader)
                    3 -> collectionName = ProtoAdapter.STRING.decode(reader)
                    4 -> pictureRequired = ProtoAdapter.BOOL.decode(reader)
                    5 -> locked = ProtoAdapter.BOOL.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return FormTemplate(
                name = name,
                description = description,
                collectionName = collectionName,
                pictureRequired = pictureRequired,
                locked = locked,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: FormTemplate): FormTemplate = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
