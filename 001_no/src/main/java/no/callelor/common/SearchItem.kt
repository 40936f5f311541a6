/*
 * Describes a map search entry or a search hit as a proto3 message: an id, a name, a description,
 * a geometry string and a list of SearchField entries. The companion adapter writes non-empty
 * strings under tags 1 to 4, and each list element as its own tag-5 entry. Decoding appends each
 * tag-5 element in the order it arrives and keeps unrecognised tags in unknownFields. Redaction
 * works through the list as well, handing each element to SearchField's adapter.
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
 * A map search the user can run, with its fields, or a place a search found, with its geometry as JSON.
 */
class SearchItem(
    val id: String = "",
    val name: String = "",
    val description: String = "",
    val geometry: String = "",
    fields: List<SearchField> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SearchItem, Nothing>(ADAPTER, unknownFields) {
    /**
     * The list as given to the constructor is passed through immutableCopyOf; equals, hashCode,
     * toString, the encoders and copy all read this property.
     */
    val fields: List<SearchField> = immutableCopyOf("fields", fields)

    /**
     * There is no builder, so this always throws; copy can replace any field, including the list.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SearchItem) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (geometry != other.geometry) return false
        // List equality compares the SearchField entries in order, so the same entries in another
        // order are not equal.
        if (fields != other.fields) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached hash uses 0 to mean "not yet computed", and the list's hash is folded in
        // last.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + description.hashCode()
            result = result * 37 + geometry.hashCode()
            result = result * 37 + fields.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${sanitize(id)}"""
        result += """name=${sanitize(name)}"""
        result += """description=${sanitize(description)}"""
        result += """geometry=${sanitize(geometry)}"""
        // The four strings are always shown, but the list is left out of the text when it is
        // empty.
        if (fields.isNotEmpty()) result += """fields=${fields}"""
        return result.joinToString(prefix = "SearchItem{", separator = ", ", postfix = "}")
    }

    fun copy(
        id: String = this.id,
        name: String = this.name,
        description: String = this.description,
        geometry: String = this.geometry,
        fields: List<SearchField> = this.fields,
        unknownFields: ByteString = this.unknownFields
    ): SearchItem = SearchItem(id, name, description, geometry, fields, unknownFields)

    companion object : ProtoAdapter<SearchItem>(
        FieldEncoding.LENGTH_DELIMITED, SearchItem::class, "type.googleapis.com/mobile.SearchItem", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<SearchItem> = this

        override fun encodedSize(value: SearchItem): Int {
            var size = value.unknownFields.size
            if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
            if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
            if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.description)
            if (value.geometry != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.geometry)
            // An empty list adds nothing. For example, two fields whose bodies are 6 bytes each
            // cost 2 × (1 tag + 1 length + 6) = 16 bytes.
            size += SearchField.ADAPTER.asRepeated().encodedSizeWithTag(5, value.fields)
            return size
        }

        override fun encode(writer: ProtoWriter, value: SearchItem) {
            if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
            if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
            if (value.geometry != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.geometry)
            // Each element is written as a separate length-delimited entry under tag 5, in list
            // order, and the size step above has to count the same entries.
            SearchField.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.fields)
            // Unknown bytes come last, after the list.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: SearchItem) {
            // Written first so that they end up after the list in a buffer filled from the end.
            writer.writeBytes(value.unknownFields)
            // The list is written here, before the lower tags, because this writer fills its
            // buffer from the end.
            SearchField.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.fields)
            if (value.geometry != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.geometry)
            if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
            if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        }

        override fun decode(reader: ProtoReader): SearchItem {
            var id: String = ""
            var name: String = ""
            var description: String = ""
            var geometry: String = ""
            // Tag-5 entries are collected into this mutable list, in the order they are read.
            val fields = mutableListOf<SearchField>()
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> id = ProtoAdapter.STRING.decode(reader)
                    2 -> name = ProtoAdapter.STRING.decode(reader)
                    3 -> description = ProtoAdapter.STRING.decode(reader)
                    4 -> geometry = ProtoAdapter.STRING.decode(reader)
                    // Unlike the string tags, a repeated tag 5 adds another element instead of
                    // replacing one.
                    5 -> fields.add(SearchField.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            // The list gathered during decoding is handed to the constructor, which stores it
            // through immutableCopyOf.
            return SearchItem(
                id = id,
                name = name,
                description = description,
                geometry = geometry,
                fields = fields,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: SearchItem): SearchItem = value.copy(
            fields = value.fields.redactElements(SearchField.ADAPTER),
    unknownFields = ByteString.EMPTY
        )

        // The serialization id is fixed at 0.
        private const val serialVersionUID: Long = 0L
    }
}
