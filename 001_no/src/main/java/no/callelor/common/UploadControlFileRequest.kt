/*
 * Carries four strings and one byte field as a protobuf message for a control-file upload, with
 * the companion object serving as its ProtoAdapter. An empty string, or a file equal to
 * ByteString.EMPTY, is never written and decodes back to its default. The file travels as raw
 * bytes under tag 2, while the other fields are UTF-8 strings. Unknown bytes are kept on decode
 * and written after the known fields.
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
 * A control file to upload, with the box (ssid, cpu id) and path it came from.
 */
class UploadControlFileRequest(
    val orgNum: String = "",
    val file: ByteString = ByteString.EMPTY,
    val ssid: String = "",
    val cpuId: String = "",
    val path: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UploadControlFileRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Every call fails at run time, so use copy to change a field.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * ByteString compares by content, so two requests holding equal file bytes are equal even when
     * they are separate objects, provided the unknown bytes also match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UploadControlFileRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (orgNum != other.orgNum) return false
        if (file != other.file) return false
        if (ssid != other.ssid) return false
        if (cpuId != other.cpuId) return false
        if (path != other.path) return false
        return true
    }

    /**
     * The hash is cached in the base class with 0 meaning not yet computed, and the file's hash
     * covers its content.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + orgNum.hashCode()
            result = result * 37 + file.hashCode()
            result = result * 37 + ssid.hashCode()
            result = result * 37 + cpuId.hashCode()
            result = result * 37 + path.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * The strings go through sanitize, while the file is printed by ByteString's own toString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """orgNum=${sanitize(orgNum)}"""
        result += """file=${file}"""
        result += """ssid=${sanitize(ssid)}"""
        result += """cpuId=${sanitize(cpuId)}"""
        result += """path=${sanitize(path)}"""
        return result.joinToString(prefix = "UploadControlFileRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        orgNum: String = this.orgNum,
        file: ByteString = this.file,
        ssid: String = this.ssid,
        cpuId: String = this.cpuId,
        path: String = this.path,
        unknownFields: ByteString = this.unknownFields
    ): UploadControlFileRequest = UploadControlFileRequest(orgNum, file, ssid, cpuId, path, unknownFields)

    companion object : ProtoAdapter<UploadControlFileRequest>(
        FieldEncoding.LENGTH_DELIMITED, UploadControlFileRequest::class, "type.googleapis.com/mobile.UploadControlFileRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<UploadControlFileRequest> = this

        // The result must match encode. Any zero-length file equals ByteString.EMPTY and adds
        // nothing. A 200-byte file adds 1 key byte, a 2-byte length and the 200 bytes, 203 in all.
        override fun encodedSize(value: UploadControlFileRequest): Int {
            var size = value.unknownFields.size
            if (value.orgNum != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.orgNum)
            if (value.file != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.file)
            if (value.ssid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.ssid)
            if (value.cpuId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.cpuId)
            if (value.path != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.path)
            return size
        }

        // The fields are written in tag order, skipped when empty, with the unknown bytes last.
        // The conditions here must stay the same as in encodedSize.
        override fun encode(writer: ProtoWriter, value: UploadControlFileRequest) {
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
            if (value.file != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.file)
            if (value.ssid != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ssid)
            if (value.cpuId != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cpuId)
            if (value.path != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.path)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: UploadControlFileRequest) {
            writer.writeBytes(value.unknownFields)
            if (value.path != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.path)
            if (value.cpuId != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cpuId)
            if (value.ssid != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ssid)
            if (value.file != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.file)
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
        }

        // Absent fields decode to empty strings and an empty file. If a tag repeats, the last
        // value wins.
        override fun decode(reader: ProtoReader): UploadControlFileRequest {
            var orgNum: String = ""
            var file: ByteString = ByteString.EMPTY
            var ssid: String = ""
            var cpuId: String = ""
            var path: String = ""
            // The token must be handed to endMessageAndGetUnknownFields once the loop ends, so the
            // reader closes this message and returns its unrecognised bytes.
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> orgNum = ProtoAdapter.STRING.decode(reader)
                    2 -> file = ProtoAdapter.BYTES.decode(reader)
                    3 -> ssid = ProtoAdapter.STRING.decode(reader)
                    4 -> cpuId = ProtoAdapter.STRING.decode(reader)
                    5 -> path = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return UploadControlFileRequest(
                orgNum = orgNum,
                file = file,
                ssid = ssid,
                cpuId = cpuId,
                path = path,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: UploadControlFileRequest): UploadControlFileRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // This compiles to a static field of the message class, where Java serialization reads it.
        private const val serialVersionUID: Long = 0L
    }
}
