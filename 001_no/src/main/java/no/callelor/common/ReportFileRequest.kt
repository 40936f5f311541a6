/*
 * Holds a single file name string as a proto3 message whose companion object is the Wire adapter.
 * An empty name is not written, so the message then encodes to no bytes beyond its unknown fields,
 * and an absent field 1 decodes back to an empty name. Unknown tags are kept and written back
 * after the name.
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
 * Names a report file for the native side to read.
 */
class ReportFileRequest(
    val fileName: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ReportFileRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are disabled; derive a changed request with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReportFileRequest) return false
        // Unknown bytes take part in equality, so two requests naming the same file can still be
        // unequal.
        if (unknownFields != other.unknownFields) return false
        if (fileName != other.fileName) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base message with 0 meaning not computed, so a hash of 0 is
        // recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + fileName.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The name is always printed, even when empty, and is escaped by sanitize.
        result += """fileName=${sanitize(fileName)}"""
        return result.joinToString(prefix = "ReportFileRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        fileName: String = this.fileName,
        unknownFields: ByteString = this.unknownFields
    ): ReportFileRequest = ReportFileRequest(fileName, unknownFields)

    companion object : ProtoAdapter<ReportFileRequest>(
        FieldEncoding.LENGTH_DELIMITED, ReportFileRequest::class, "type.googleapis.com/mobile.ReportFileRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<ReportFileRequest> = this

        override fun encodedSize(value: ReportFileRequest): Int {
            var size = value.unknownFields.size
            // For example, "report.pdf" costs one key byte, one length byte and 10 UTF-8 bytes, 12
            // in all.
            if (value.fileName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.fileName)
            return size
        }

        override fun encode(writer: ProtoWriter, value: ReportFileRequest) {
            // The name goes out before the unknown bytes; an empty name adds nothing.
            if (value.fileName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.fileName)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: ReportFileRequest) {
            writer.writeBytes(value.unknownFields)
            if (value.fileName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.fileName)
        }

        override fun decode(reader: ProtoReader): ReportFileRequest {
            // Starts empty, so a payload without field 1 gives an empty name.
            var fileName: String = ""
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // If field 1 repeats, the last value read wins.
                    1 -> fileName = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // Closing the token after the loop returns the unknown bytes gathered while decoding.
            return ReportFileRequest(
                fileName = fileName,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: ReportFileRequest): ReportFileRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
