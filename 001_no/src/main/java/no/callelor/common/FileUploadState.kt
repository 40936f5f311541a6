/*
 * Carries one upload's progress as a protobuf message, with the companion adapter converting it to
 * and from wire bytes. Values come from the constructor or from copy, because newBuilder throws.
 * encodedSize and both encode methods skip the same default values. decode rebuilds a state from
 * tags 1 to 5 and keeps any other tag as unknown bytes. started and completed are nullable: null
 * is left off the wire, while false is written and decodes back as false.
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
 * Progress of a control file upload.
 */
class FileUploadState(
    val fileId: String = "",
    val started: Boolean? = null,
    val completed: Boolean? = null,
    val error: String? = null,
    val progress: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FileUploadState, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are switched off for this type; copy derives a changed value and keeps the unknown
     * bytes.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Unknown bytes count toward equality, so two states with equal fields but different unread
     * tags from decoding are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FileUploadState) return false
        if (unknownFields != other.unknownFields) return false
        if (fileId != other.fileId) return false
        if (started != other.started) return false
        if (completed != other.completed) return false
        if (error != other.error) return false
        if (progress != other.progress) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, where 0 means not yet computed; a state
        // whose hash really is 0 is recomputed on each call and yields the same number, since
        // every field is read-only.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + fileId.hashCode()
            result = result * 37 + (started?.hashCode() ?: 0)
            result = result * 37 + (completed?.hashCode() ?: 0)
            result = result * 37 + (error?.hashCode() ?: 0)
            result = result * 37 + progress.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // fileId and progress are always listed, even at their defaults, while the nullable fields
        // appear only when set, e.g. FileUploadState{fileId=a, progress=0} for a state holding
        // only fileId a.
        result += """fileId=${sanitize(fileId)}"""
        if (started != null) result += """started=${started}"""
        if (completed != null) result += """completed=${completed}"""
        if (error != null) result += """error=${sanitize(error)}"""
        result += """progress=${progress}"""
        return result.joinToString(prefix = "FileUploadState{", separator = ", ", postfix = "}")
    }

    fun copy(
        fileId: String = this.fileId,
        started: Boolean? = this.started,
        completed: Boolean? = this.completed,
        error: String? = this.error,
        progress: Int = this.progress,
        unknownFields: ByteString = this.unknownFields
    ): FileUploadState = FileUploadState(fileId, started, completed, error, progress, unknownFields)

    fun fileId(): String = fileId

    fun started(): Boolean? = started

    fun completed(): Boolean? = completed

    fun error(): String? = error

    fun progress(): Int = progress

    /**
     * The companion is the codec: it marks the message as length-delimited when nested, gives this
     * type URL for packing into an Any, and follows proto3 rules.
     */
    companion object : ProtoAdapter<FileUploadState>(
        FieldEncoding.LENGTH_DELIMITED, FileUploadState::class, "type.googleapis.com/mobile.FileUploadState", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<FileUploadState> = this

        /**
         * This must skip exactly the values that encode skips, or a length prefix written for a
         * nested state will not match its bytes. Example: fileId a and progress 5 give 1 key byte,
         * 1 length byte and 1 character for tag 1, then 1 key byte and 1 varint byte for tag 5, 5
         * bytes in all.
         */
        override fun encodedSize(value: FileUploadState): Int {
            var size = value.unknownFields.size
            if (value.fileId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.fileId)
            if (value.started != null) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.started)
            if (value.completed != null) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.completed)
            if (value.error != null) size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.error)
            // INT32 encodes a negative progress as a ten-byte varint, so with its key it costs 11
            // bytes.
            if (value.progress != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.progress)
            return size
        }

        override fun encode(writer: ProtoWriter, value: FileUploadState) {
            if (value.fileId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.fileId)
            // started=false is still written because the test is for null, not for true; that
            // keeps false distinct from unset after a round trip.
            if (value.started != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.started)
            if (value.completed != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.completed)
            if (value.error != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.error)
            if (value.progress != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.progress)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: FileUploadState) {
            // Unknown bytes are written first here so that they end up after all known fields, as
            // in the forward encoder.
            writer.writeBytes(value.unknownFields)
            if (value.progress != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.progress)
            if (value.error != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.error)
            if (value.completed != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.completed)
            if (value.started != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.started)
            if (value.fileId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.fileId)
        }

        override fun decode(reader: ProtoReader): FileUploadState {
            var fileId: String = ""
            var started: Boolean? = null
            var completed: Boolean? = null
            var error: String? = null
            var progress: Int = 0
            // This token must be passed back to endMessageAndGetUnknownFields after the loop,
            // which also returns the bytes of every skipped tag.
            val token = reader.beginMessage()
            while (true) {
                // nextTag gives -1 at the end of this message; if a tag repeats, the later value
                // overwrites the earlier one.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> fileId = ProtoAdapter.STRING.decode(reader)
                    2 -> started = ProtoAdapter.BOOL.decode(reader)
                    3 -> completed = ProtoAdapter.BOOL.decode(reader)
                    4 -> error = ProtoAdapter.STRING.decode(reader)
                    5 -> progress = ProtoAdapter.INT32.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return FileUploadState(
                fileId = fileId,
                started = started,
                completed = completed,
                error = error,
                progress = progress,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: FileUploadState): FileUploadState = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
