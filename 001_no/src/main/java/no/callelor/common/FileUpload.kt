/*
 * Defines an immutable proto3 message of two string ids and three Long counters, with the
 * ProtoAdapter that sizes, writes, reads and redacts it. Strings are skipped when empty and
 * counters when 0, so a message with nothing set encodes to its unknown bytes only. Decoding fills
 * each counter from its own tag, and a counter whose tag is missing reads as 0. Unrecognised tags
 * are kept as raw bytes that encode writes back after the known fields.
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
 * Progress of a map prepared for offline use: layers in all, layers done and layers that failed.
 */
class FileUpload(
    val orderId: String = "",
    val mapId: String = "",
    val total: Long = 0L,
    val done: Long = 0L,
    val errorCount: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FileUpload, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder exists; new values come from the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Equal only when both ids, all three counters and the unknown bytes match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FileUpload) return false
        if (unknownFields != other.unknownFields) return false
        if (orderId != other.orderId) return false
        if (mapId != other.mapId) return false
        if (total != other.total) return false
        if (done != other.done) return false
        if (errorCount != other.errorCount) return false
        return true
    }

    /**
     * Long.hashCode folds the high and low 32 bits together, so a counter above Int.MAX_VALUE
     * still changes the hash. The result is cached, with 0 meaning not yet computed.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + orderId.hashCode()
            result = result * 37 + mapId.hashCode()
            result = result * 37 + total.hashCode()
            result = result * 37 + done.hashCode()
            result = result * 37 + errorCount.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * All five fields are listed even at their defaults. The two ids pass through sanitize, and
     * the counters print as plain numbers.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """orderId=${sanitize(orderId)}"""
        result += """mapId=${sanitize(mapId)}"""
        result += """total=${total}"""
        result += """done=${done}"""
        result += """errorCount=${errorCount}"""
        return result.joinToString(prefix = "FileUpload{", separator = ", ", postfix = "}")
    }

    /**
     * Any field not named keeps this message's value, unknown bytes included. For example,
     * copy(done = 4) changes only done.
     */
    fun copy(
        orderId: String = this.orderId,
        mapId: String = this.mapId,
        total: Long = this.total,
        done: Long = this.done,
        errorCount: Long = this.errorCount,
        unknownFields: ByteString = this.unknownFields
    ): FileUpload = FileUpload(orderId, mapId, total, done, errorCount, unknownFields)

    /**
     * Java-style accessor with the same value as the mapId property.
     */
    fun mapId(): String = mapId

    /** The number of layers that could not be downloaded. */
    fun failedLayerCount(): Long = errorCount

    companion object : ProtoAdapter<FileUpload>(
        FieldEncoding.LENGTH_DELIMITED, FileUpload::class, "type.googleapis.com/mobile.FileUpload", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<FileUpload> = this

        /**
         * INT64 counters are plain varints. For example, done = 300 needs 2 value bytes plus 1 key
         * byte, 3 in all. A negative value takes 10 value bytes.
         */
        override fun encodedSize(value: FileUpload): Int {
            var size = value.unknownFields.size
            if (value.orderId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.orderId)
            if (value.mapId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.mapId)
            if (value.total != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.total)
            if (value.done != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.done)
            if (value.errorCount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.errorCount)
            return size
        }

        /**
         * Writes tags 1 to 5 in order with defaults skipped, then the unknown bytes. The bytes
         * written must match what encodedSize counted.
         */
        override fun encode(writer: ProtoWriter, value: FileUpload) {
            if (value.orderId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orderId)
            if (value.mapId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mapId)
            if (value.total != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.total)
            if (value.done != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.done)
            if (value.errorCount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.errorCount)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: FileUpload) {
            // Put in first so that, once the buffer is complete, they follow every known field.
            writer.writeBytes(value.unknownFields)
            if (value.errorCount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.errorCount)
            if (value.done != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.done)
            if (value.total != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.total)
            if (value.mapId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mapId)
            if (value.orderId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orderId)
        }

        /**
         * A later occurrence of a tag overwrites an earlier one. Tags other than 1 to 5 are kept
         * as unknown bytes.
         */
        override fun decode(reader: ProtoReader): FileUpload {
            var orderId: String = ""
            var mapId: String = ""
            var total: Long = 0L
            var done: Long = 0L
            var errorCount: Long = 0L
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> orderId = ProtoAdapter.STRING.decode(reader)
                    2 -> mapId = ProtoAdapter.STRING.decode(reader)
                    3 -> total = ProtoAdapter.INT64.decode(reader)
                    4 -> done = ProtoAdapter.INT64.decode(reader)
                    5 -> errorCount = ProtoAdapter.INT64.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return FileUpload(
                orderId = orderId,
                mapId = mapId,
                total = total,
                done = done,
                errorCount = errorCount,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: FileUpload): FileUpload = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
