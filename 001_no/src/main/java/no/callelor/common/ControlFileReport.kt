/*
 * Describes a control file sent for a machine as a proto3 message of mobile.proto, along with its
 * Wire adapter. The message holds a machine id, a file name, an upload time as a number and a
 * ResultStatus. The companion object writes each field only when it differs from its default
 * (empty string, 0L, RESULT_STATUS_UNKNOWN) and reads them back into a new immutable value.
 * Unknown tags, and status numbers that ResultStatus does not define, are kept in unknownFields,
 * so re-encoding the value writes them back.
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
 * The latest control file sent for a machine: its name, when it was sent (epoch seconds) and the outcome.
 */
class ControlFileReport(
    val machineId: String = "",
    val fileName: String = "",
    val uploaded: Long = 0L,
    val status: ResultStatus = ResultStatus.RESULT_STATUS_UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ControlFileReport, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported; copy makes changed values.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ControlFileReport) return false
        // Unknown fields are part of equality, so a report holding an unread status number differs
        // from one without it.
        if (unknownFields != other.unknownFields) return false
        if (machineId != other.machineId) return false
        if (fileName != other.fileName) return false
        if (uploaded != other.uploaded) return false
        if (status != other.status) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero means the hash is not cached yet; once computed from all four fields and the
        // unknown bytes, it is stored in the base class.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + machineId.hashCode()
            result = result * 37 + fileName.hashCode()
            result = result * 37 + uploaded.hashCode()
            result = result * 37 + status.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """machineId=${sanitize(machineId)}"""
        result += """fileName=${sanitize(fileName)}"""
        result += """uploaded=${uploaded}"""
        // status prints as its enum constant name; the strings pass through sanitize.
        result += """status=${status}"""
        return result.joinToString(prefix = "ControlFileReport{", separator = ", ", postfix = "}")
    }

    fun copy(
        machineId: String = this.machineId,
        fileName: String = this.fileName,
        uploaded: Long = this.uploaded,
        status: ResultStatus = this.status,
        unknownFields: ByteString = this.unknownFields
    ): ControlFileReport = ControlFileReport(machineId, fileName, uploaded, status, unknownFields)

    companion object : ProtoAdapter<ControlFileReport>(
        FieldEncoding.LENGTH_DELIMITED, ControlFileReport::class, "type.googleapis.com/mobile.ControlFileReport", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<ControlFileReport> = this

        override fun encodedSize(value: ControlFileReport): Int {
            var size = value.unknownFields.size
            if (value.machineId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.machineId)
            if (value.fileName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.fileName)
            // uploaded is written as a varint. A value such as 1000 takes two bytes plus one key
            // byte, and any negative value takes ten bytes plus the key.
            if (value.uploaded != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.uploaded)
            // RESULT_STATUS_UNKNOWN is the default and is left out; any other constant is written
            // as its enum number under tag 4.
            if (value.status != ResultStatus.RESULT_STATUS_UNKNOWN) size += ResultStatus.ADAPTER.encodedSizeWithTag(4, value.status)
            return size
        }

        override fun encode(writer: ProtoWriter, value: ControlFileReport) {
            if (value.machineId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.machineId)
            if (value.fileName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.fileName)
            if (value.uploaded != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.uploaded)
            if (value.status != ResultStatus.RESULT_STATUS_UNKNOWN) ResultStatus.ADAPTER.encodeWithTag(writer, 4, value.status)
            // Unknown fields, including status numbers kept by decode, go after the known fields.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: ControlFileReport) {
            writer.writeBytes(value.unknownFields)
            if (value.status != ResultStatus.RESULT_STATUS_UNKNOWN) ResultStatus.ADAPTER.encodeWithTag(writer, 4, value.status)
            if (value.uploaded != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.uploaded)
            if (value.fileName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.fileName)
            if (value.machineId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.machineId)
        }

        // Each local starts at the proto3 default, so a field absent from the input stays empty,
        // zero or RESULT_STATUS_UNKNOWN.
        override fun decode(reader: ProtoReader): ControlFileReport {
            var machineId: String = ""
            var fileName: String = ""
            var uploaded: Long = 0L
            var status: ResultStatus = ResultStatus.RESULT_STATUS_UNKNOWN
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> machineId = ProtoAdapter.STRING.decode(reader)
                    2 -> fileName = ProtoAdapter.STRING.decode(reader)
                    3 -> uploaded = ProtoAdapter.INT64.decode(reader)
                    // A number ResultStatus does not define raises EnumConstantNotFoundException.
                    // The catch stores it as an unknown varint field under tag 4, and status keeps
                    // its previous value, which is the default if no earlier tag 4 was read.
                    4 -> try {
                        status = ResultStatus.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    else -> reader.readUnknownField(tag)
                }
            }
            // endMessageAndGetUnknownFields needs the token from beginMessage; it returns the
            // bytes of every tag kept as unknown, including unmatched status numbers.
            return ControlFileReport(
                machineId = machineId,
                fileName = fileName,
                uploaded = uploaded,
                status = status,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: ControlFileReport): ControlFileReport = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // Fixed serial version for Java serialization.
        private const val serialVersionUID: Long = 0L
    }
}
