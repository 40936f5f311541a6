/*
 * Names one synced collection by id in a protobuf message with a single string field, tag 1, which
 * the companion adapter sizes, writes and reads. An empty id is left off the wire and decodes back
 * as empty, and unknown tags are kept and written back after the id.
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
 * A feature collection the native side has synced.
 */
class SyncCollectionUpdate(
    val collectionId: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SyncCollectionUpdate, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Equality needs both the id and the retained unknown bytes to match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SyncCollectionUpdate) return false
        if (unknownFields != other.unknownFields) return false
        if (collectionId != other.collectionId) return false
        return true
    }

    /**
     * The hash is cached in the base class field, so an actual hash of 0 is recomputed on each
     * call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + collectionId.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """collectionId=${sanitize(collectionId)}"""
        return result.joinToString(prefix = "SyncCollectionUpdate{", separator = ", ", postfix = "}")
    }

    fun copy(
        collectionId: String = this.collectionId,
        unknownFields: ByteString = this.unknownFields
    ): SyncCollectionUpdate = SyncCollectionUpdate(collectionId, unknownFields)

    /**
     * Returns the same value as the property, so callers can read the id either as a property or
     * through this method.
     */
    fun collectionId(): String = collectionId

    companion object : ProtoAdapter<SyncCollectionUpdate>(
        FieldEncoding.LENGTH_DELIMITED, SyncCollectionUpdate::class, "type.googleapis.com/mobile.SyncCollectionUpdate", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<SyncCollectionUpdate> = this

        /**
         * Example: an id of 36 ASCII characters takes one key byte, one length byte and 36 bytes,
         * 38 in all. Past 127 bytes, the length needs two varint bytes.
         */
        override fun encodedSize(value: SyncCollectionUpdate): Int {
            var size = value.unknownFields.size
            if (value.collectionId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.collectionId)
            return size
        }

        override fun encode(writer: ProtoWriter, value: SyncCollectionUpdate) {
            if (value.collectionId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.collectionId)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: SyncCollectionUpdate) {
            // Unknown bytes go in first so that, read front to back, they come after the id.
            writer.writeBytes(value.unknownFields)
            if (value.collectionId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.collectionId)
        }

        /**
         * If tag 1 repeats, the last id read is kept, and if it is absent the id stays the empty
         * string.
         */
        override fun decode(reader: ProtoReader): SyncCollectionUpdate {
            var collectionId: String = ""
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> collectionId = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return SyncCollectionUpdate(
                collectionId = collectionId,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: SyncCollectionUpdate): SyncCollectionUpdate = value.copy(
            unknownFields = ByteString.EMPTY
        )

        /**
         * As a const in the companion it is stored as a static field of the message class, where
         * Java serialization reads the version id.
         */
        private const val serialVersionUID: Long = 0L
    }
}
