/*
 * Holds two proto3 strings, an organisation number (tag 1) and a machine id (tag 2), as an
 * immutable Wire message. The companion adapter writes each string only when it is non-empty and
 * reads them back. On decode it routes any other tag into unknownFields so encode can reproduce
 * it. An empty field and a missing field therefore decode to the same value. equals, hashCode,
 * toString and copy all work over the two strings plus the unknown bytes.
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
 * Asks for the latest control file report of one machine.
 */
class LatestReportRequest(
    val orgNum: String = "",
    val machineId: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LatestReportRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * This message type has no builder; the call always throws, leaving the constructor and copy
     * as the ways to make values.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Unknown bytes take part in equality, so a decoded request with extra tags differs from one
     * built in code with the same strings.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LatestReportRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (orgNum != other.orgNum) return false
        if (machineId != other.machineId) return false
        return true
    }

    /**
     * Folds unknownFields, orgNum and machineId with the factor 37 and stores the result in the
     * base class; 0 counts as "not computed".
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + orgNum.hashCode()
            result = result * 37 + machineId.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Both strings are shown even when empty.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """orgNum=${sanitize(orgNum)}"""
        result += """machineId=${sanitize(machineId)}"""
        return result.joinToString(prefix = "LatestReportRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        orgNum: String = this.orgNum,
        machineId: String = this.machineId,
        unknownFields: ByteString = this.unknownFields
    ): LatestReportRequest = LatestReportRequest(orgNum, machineId, unknownFields)

    companion object : ProtoAdapter<LatestReportRequest>(
        FieldEncoding.LENGTH_DELIMITED, LatestReportRequest::class, "type.googleapis.com/mobile.LatestReportRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<LatestReportRequest> = this

        override fun encodedSize(value: LatestReportRequest): Int {
            var size = value.unknownFields.size
            // An empty orgNum or machineId adds no bytes. Each other string costs one tag byte,
            // its length varint and its UTF-8 bytes, e.g. machineId "M-7" gives 1 + 1 + 3 = 5.
            if (value.orgNum != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.orgNum)
            if (value.machineId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.machineId)
            return size
        }

        // Writes tag 1, then tag 2, then unknown bytes; the reverse overload below ends with the
        // same layout.
        override fun encode(writer: ProtoWriter, value: LatestReportRequest) {
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
            if (value.machineId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.machineId)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: LatestReportRequest) {
            writer.writeBytes(value.unknownFields)
            if (value.machineId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.machineId)
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
        }

        override fun decode(reader: ProtoReader): LatestReportRequest {
            var orgNum: String = ""
            var machineId: String = ""
            val token = reader.beginMessage()
            while (true) {
                // Reads until nextTag returns -1. Each recognised tag overwrites its variable, so
                // the last occurrence wins, and others go to the reader's unknown-field buffer.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> orgNum = ProtoAdapter.STRING.decode(reader)
                    2 -> machineId = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return LatestReportRequest(
                orgNum = orgNum,
                machineId = machineId,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: LatestReportRequest): LatestReportRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // Serial form identifier used by Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
