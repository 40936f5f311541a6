/*
 * Defines an immutable proto3 message of five scalar fields (two ints, a string and two flags) and
 * the ProtoAdapter that sizes, writes, reads and redacts it. Each field is written only when it
 * differs from 0, "" or false, so a message with all defaults encodes to just its unknown bytes.
 * Decoding restores those defaults for tags that never appear. Unrecognised tags are kept as raw
 * bytes and written back after the known fields.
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
 * A field of a feature form: its id, name, position, whether it is hidden and whether the form may
 * be saved without a value in it.
 */
class FieldFilter(
    val id: Int = 0,
    val name: String = "",
    val index: Int = 0,
    val isHidden: Boolean = false,
    val required: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FieldFilter, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder exists; new values come from the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Equality covers all five fields and the unknown bytes, so two messages that differ only in
     * an unrecognised tag are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FieldFilter) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (index != other.index) return false
        if (isHidden != other.isHidden) return false
        if (required != other.required) return false
        return true
    }

    /**
     * Cached in the base class field after the first call. Because 0 stands for not yet computed,
     * a hash that really comes out as 0 is recomputed each time.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + index.hashCode()
            result = result * 37 + isHidden.hashCode()
            result = result * 37 + required.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * All five fields are listed even at their defaults. Only name passes through sanitize; the
     * ints and flags print as plain values.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${id}"""
        result += """name=${sanitize(name)}"""
        result += """index=${index}"""
        result += """isHidden=${isHidden}"""
        result += """required=${required}"""
        return result.joinToString(prefix = "FieldFilter{", separator = ", ", postfix = "}")
    }

    fun copy(
        id: Int = this.id,
        name: String = this.name,
        index: Int = this.index,
        isHidden: Boolean = this.isHidden,
        required: Boolean = this.required,
        unknownFields: ByteString = this.unknownFields
    ): FieldFilter = FieldFilter(id, name, index, isHidden, required, unknownFields)

    /**
     * Java-style accessor with the same value as the id property.
     */
    fun id(): Int = id

    companion object : ProtoAdapter<FieldFilter>(
        FieldEncoding.LENGTH_DELIMITED, FieldFilter::class, "type.googleapis.com/mobile.FieldFilter", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<FieldFilter> = this

        /**
         * INT32 uses a plain varint, not zigzag. For example, id = 5 costs 1 key byte and 1 value
         * byte. A negative index such as -1 is sign-extended to a 10-byte varint, 11 bytes with
         * its key.
         */
        override fun encodedSize(value: FieldFilter): Int {
            var size = value.unknownFields.size
            if (value.id != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.id)
            if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
            if (value.index != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.index)
            // A flag is written only when true, costing 2 bytes: its key and one varint byte.
            if (value.isHidden) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.isHidden)
            if (value.required) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.required)
            return size
        }

        /**
         * Writes tags 1 to 5 in order with defaults skipped, then the unknown bytes. The bytes
         * written must match what encodedSize counted.
         */
        override fun encode(writer: ProtoWriter, value: FieldFilter) {
            if (value.id != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
            if (value.index != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.index)
            if (value.isHidden) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.isHidden)
            if (value.required) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.required)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: FieldFilter) {
            // Put in first so that, once the buffer is complete, they follow every known field.
            writer.writeBytes(value.unknownFields)
            if (value.required) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.required)
            if (value.isHidden) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.isHidden)
            if (value.index != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.index)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
            if (value.id != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
        }

        /**
         * A later occurrence of a tag overwrites an earlier one. Any tag other than 1 to 5 is read
         * and kept as unknown bytes.
         */
        override fun decode(reader: ProtoReader): FieldFilter {
            var id: Int = 0
            var name: String = ""
            var index: Int = 0
            var isHidden: Boolean = false
            var required: Boolean = false
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> id = ProtoAdapter.INT32.decode(reader)
                    2 -> name = ProtoAdapter.STRING.decode(reader)
                    3 -> index = ProtoAdapter.INT32.decode(reader)
                    4 -> isHidden = ProtoAdapter.BOOL.decode(reader)
                    5 -> required = ProtoAdapter.BOOL.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return FieldFilter(
                id = id,
                name = name,
                index = index,
                isHidden = isHidden,
                required = required,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: FieldFilter): FieldFilter = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
