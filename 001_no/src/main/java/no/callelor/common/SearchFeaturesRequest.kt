/*
 * Describes a search for features in a collection: the name of a property, the order id that
 * property should hold, the collection and an extended flag, all as a proto3 message. The
 * companion adapter skips empty strings and a false flag when writing, and restores them as
 * defaults when a tag is absent on reading. The size computation and both writers share the same
 * four conditions and must stay in step, since a parent uses the size as this message's length
 * prefix. Unrecognised tags are kept in unknownFields and written back after the known fields.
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
 * Finds the features of a collection whose property holds the order id.
 */
class SearchFeaturesRequest(
    val propertyName: String = "",
    val orderId: String = "",
    val collectionName: String = "",
    val extended: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SearchFeaturesRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, because there is no builder; copy is the way to change values.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SearchFeaturesRequest) return false
        // Unknown bytes count toward equality as well as the four known fields.
        if (unknownFields != other.unknownFields) return false
        if (propertyName != other.propertyName) return false
        if (orderId != other.orderId) return false
        if (collectionName != other.collectionName) return false
        if (extended != other.extended) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited slot, where 0 stands for not yet computed, and each
        // field is mixed in by multiplying by 37 and then adding.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + propertyName.hashCode()
            result = result * 37 + orderId.hashCode()
            result = result * 37 + collectionName.hashCode()
            result = result * 37 + extended.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // All four fields are always shown, even when they hold defaults.
        result += """propertyName=${sanitize(propertyName)}"""
        result += """orderId=${sanitize(orderId)}"""
        result += """collectionName=${sanitize(collectionName)}"""
        result += """extended=${extended}"""
        return result.joinToString(prefix = "SearchFeaturesRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        propertyName: String = this.propertyName,
        orderId: String = this.orderId,
        collectionName: String = this.collectionName,
        extended: Boolean = this.extended,
        unknownFields: ByteString = this.unknownFields
    ): SearchFeaturesRequest = SearchFeaturesRequest(propertyName, orderId, collectionName, extended, unknownFields)

    companion object : ProtoAdapter<SearchFeaturesRequest>(
        FieldEncoding.LENGTH_DELIMITED, SearchFeaturesRequest::class, "type.googleapis.com/mobile.SearchFeaturesRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<SearchFeaturesRequest> = this

        override fun encodedSize(value: SearchFeaturesRequest): Int {
            var size = value.unknownFields.size
            // For example, a propertyName of 5 ASCII characters costs 1 tag byte, 1 length byte
            // and 5, so 7, and a true extended flag adds 2 more.
            if (value.propertyName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.propertyName)
            if (value.orderId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.orderId)
            if (value.collectionName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.collectionName)
            if (value.extended) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.extended)
            return size
        }

        override fun encode(writer: ProtoWriter, value: SearchFeaturesRequest) {
            if (value.propertyName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.propertyName)
            if (value.orderId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.orderId)
            if (value.collectionName != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.collectionName)
            if (value.extended) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.extended)
            // The unknown bytes follow the known fields, matching what the reverse writer
            // produces.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: SearchFeaturesRequest) {
            // Written first so that, with the buffer filling from the end, they end up after tags
            // 1 to 4.
            writer.writeBytes(value.unknownFields)
            if (value.extended) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.extended)
            if (value.collectionName != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.collectionName)
            if (value.orderId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.orderId)
            if (value.propertyName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.propertyName)
        }

        override fun decode(reader: ProtoReader): SearchFeaturesRequest {
            var propertyName: String = ""
            var orderId: String = ""
            var collectionName: String = ""
            var extended: Boolean = false
            // The token returned here must be handed to endMessageAndGetUnknownFields once nextTag
            // has reported -1 at the end of this message.
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> propertyName = ProtoAdapter.STRING.decode(reader)
                    2 -> orderId = ProtoAdapter.STRING.decode(reader)
                    3 -> collectionName = ProtoAdapter.STRING.decode(reader)
                    // A repeated tag overwrites the earlier value, so the last one read is kept.
                    4 -> extended = ProtoAdapter.BOOL.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return SearchFeaturesRequest(
                propertyName = propertyName,
                orderId = orderId,
                collectionName = collectionName,
                extended = extended,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: SearchFeaturesRequest): SearchFeaturesRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // The serialization id is fixed at 0.
        private const val serialVersionUID: Long = 0L
    }
}
