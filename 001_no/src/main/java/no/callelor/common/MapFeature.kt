/*
 * Holds three text fields of a feature collection (a global id, a name and a title) as a proto3
 * message of mobile.proto, and its companion object is the Wire adapter that sizes, writes, reads
 * and redacts it. Empty text is the default of every field and is never put on the wire. Decode
 * gives empty text for any field it does not meet, so an all-empty MapFeature encodes to nothing
 * but its unknown bytes. Tags other than 1 to 3 are kept in unknownFields and written back after
 * the known fields.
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
 * A feature collection of an organisation.
 */
class MapFeature(
    val globalId: String = "",
    val name: String = "",
    val title: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MapFeature, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so copy is how a changed MapFeature is made.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MapFeature) return false
        // Unknown bytes count too, so equal text fields alone do not make two instances equal.
        if (unknownFields != other.unknownFields) return false
        if (globalId != other.globalId) return false
        if (name != other.name) return false
        if (title != other.title) return false
        return true
    }

    override fun hashCode(): Int {
        // The base class caches the hash and treats 0 as not yet computed. Fields are folded in as
        // result * 37 + hash, in the order unknownFields, globalId, name, title.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + globalId.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + title.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // sanitize escapes the text for printing, and empty fields are printed too, unlike in the
        // encoding.
        result += """globalId=${sanitize(globalId)}"""
        result += """name=${sanitize(name)}"""
        result += """title=${sanitize(title)}"""
        return result.joinToString(prefix = "MapFeature{", separator = ", ", postfix = "}")
    }

    fun copy(
        globalId: String = this.globalId,
        name: String = this.name,
        title: String = this.title,
        unknownFields: ByteString = this.unknownFields
    ): MapFeature = MapFeature(globalId, name, title, unknownFields)

    /**
     * Method form of the name property, returning the same value.
     */
    fun name(): String = name

    companion object : ProtoAdapter<MapFeature>(
        FieldEncoding.LENGTH_DELIMITED, MapFeature::class, "type.googleapis.com/mobile.MapFeature", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<MapFeature> = this

        /** The same adapter under the name some callers use. */
        val codec: ProtoAdapter<MapFeature> get() = this

        /**
         * The sum must equal what the encode methods write. A title of 5 ASCII characters adds 1
         * key byte, 1 length byte and 5 text bytes, 7 in all.
         */
        override fun encodedSize(value: MapFeature): Int {
            var size = value.unknownFields.size
            if (value.globalId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.globalId)
            if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
            if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
            return size
        }

        override fun encode(writer: ProtoWriter, value: MapFeature) {
            if (value.globalId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.globalId)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: MapFeature) {
            // Written first into a buffer that fills from the end, the unknown bytes still land
            // after the known fields.
            writer.writeBytes(value.unknownFields)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
            if (value.globalId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.globalId)
        }

        override fun decode(reader: ProtoReader): MapFeature {
            var globalId: String = ""
            var name: String = ""
            var title: String = ""
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> globalId = ProtoAdapter.STRING.decode(reader)
                    // A repeated tag keeps only its last value.
                    2 -> name = ProtoAdapter.STRING.decode(reader)
                    3 -> title = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return MapFeature(
                globalId = globalId,
                name = name,
                title = title,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: MapFeature): MapFeature = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
