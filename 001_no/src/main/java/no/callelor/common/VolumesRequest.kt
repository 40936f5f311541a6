/*
 * Carries eight strings and one double as a proto3 message, with the adapter in its companion
 * object as codec. Each property has a fixed tag from 1 to 9 in declaration order, and
 * encodedSize, both encode methods and decode all rely on that same mapping, so changing a tag in
 * one place only breaks the wire format. Empty strings and a zero timestamp are not written and
 * decode back as those defaults, so an empty value and a missing one cannot be told apart. Unread
 * tags are kept in unknownFields and written back unchanged.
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
 * A production file to match against an order, with the box it came from.
 */
class VolumesRequest(
    val localFilePath: String = "",
    val orgNum: String = "",
    val orderId: String = "",
    val locationId: String = "",
    val timestamp: Double = 0.0,
    val ssid: String = "",
    val cpuId: String = "",
    val pdfZipPath: String = "",
    val fileName: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<VolumesRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are unavailable; copy with named arguments replaces any subset of fields.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VolumesRequest) return false
        // All nine fields and the unknown bytes must match; the timestamp is compared with the
        // Double != operator.
        if (unknownFields != other.unknownFields) return false
        if (localFilePath != other.localFilePath) return false
        if (orgNum != other.orgNum) return false
        if (orderId != other.orderId) return false
        if (locationId != other.locationId) return false
        if (timestamp != other.timestamp) return false
        if (ssid != other.ssid) return false
        if (cpuId != other.cpuId) return false
        if (pdfZipPath != other.pdfZipPath) return false
        if (fileName != other.fileName) return false
        return true
    }

    /**
     * Folds unknownFields and then the nine fields in declaration order, multiplying by 37 between
     * steps, and caches the first nonzero result in the base class.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + localFilePath.hashCode()
            result = result * 37 + orgNum.hashCode()
            result = result * 37 + orderId.hashCode()
            result = result * 37 + locationId.hashCode()
            result = result * 37 + timestamp.hashCode()
            result = result * 37 + ssid.hashCode()
            result = result * 37 + cpuId.hashCode()
            result = result * 37 + pdfZipPath.hashCode()
            result = result * 37 + fileName.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Every field appears in the text whether empty or not, with the strings passed through
     * sanitize.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """localFilePath=${sanitize(localFilePath)}"""
        result += """orgNum=${sanitize(orgNum)}"""
        result += """orderId=${sanitize(orderId)}"""
        result += """locationId=${sanitize(locationId)}"""
        result += """timestamp=${timestamp}"""
        result += """ssid=${sanitize(ssid)}"""
        result += """cpuId=${sanitize(cpuId)}"""
        result += """pdfZipPath=${sanitize(pdfZipPath)}"""
        result += """fileName=${sanitize(fileName)}"""
        return result.joinToString(prefix = "VolumesRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep this instance's values, unknown bytes included.
     */
    fun copy(
        localFilePath: String = this.localFilePath,
        orgNum: String = this.orgNum,
        orderId: String = this.orderId,
        locationId: String = this.locationId,
        timestamp: Double = this.timestamp,
        ssid: String = this.ssid,
        cpuId: String = this.cpuId,
        pdfZipPath: String = this.pdfZipPath,
        fileName: String = this.fileName,
        unknownFields: ByteString = this.unknownFields
    ): VolumesRequest = VolumesRequest(localFilePath, orgNum, orderId, locationId, timestamp, ssid, cpuId, pdfZipPath, fileName, unknownFields)

    companion object : ProtoAdapter<VolumesRequest>(
        FieldEncoding.LENGTH_DELIMITED, VolumesRequest::class, "type.googleapis.com/mobile.VolumesRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<VolumesRequest> = this

        // Keeps the sum in step with encode. For example, an orgNum of nine ASCII characters adds
        // 1 key byte, 1 length byte and 9 data bytes, 11 in all, and any timestamp that is written
        // adds 9.
        override fun encodedSize(value: VolumesRequest): Int {
            var size = value.unknownFields.size
            if (value.localFilePath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.localFilePath)
            if (value.orgNum != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.orgNum)
            if (value.orderId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.orderId)
            if (value.locationId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.locationId)
            // Double.equals treats -0.0 as distinct from 0.0, so a negative-zero timestamp is
            // still counted and encoded.
            if (!value.timestamp.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.timestamp)
            if (value.ssid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.ssid)
            if (value.cpuId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.cpuId)
            if (value.pdfZipPath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.pdfZipPath)
            if (value.fileName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.fileName)
            return size
        }

        override fun encode(writer: ProtoWriter, value: VolumesRequest) {
            if (value.localFilePath != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.localFilePath)
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.orgNum)
            if (value.orderId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.orderId)
            if (value.locationId != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.locationId)
            if (!value.timestamp.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.timestamp)
            if (value.ssid != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.ssid)
            if (value.cpuId != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.cpuId)
            if (value.pdfZipPath != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.pdfZipPath)
            if (value.fileName != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.fileName)
            // Unknown bytes are appended last, matching where the reverse encoder places them.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: VolumesRequest) {
            // Prepended first so they end up after tag 1 in the finished buffer, the same byte
            // order the forward encoder produces.
            writer.writeBytes(value.unknownFields)
            if (value.fileName != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.fileName)
            if (value.pdfZipPath != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.pdfZipPath)
            if (value.cpuId != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.cpuId)
            if (value.ssid != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.ssid)
            if (!value.timestamp.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.timestamp)
            if (value.locationId != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.locationId)
            if (value.orderId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.orderId)
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.orgNum)
            if (value.localFilePath != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.localFilePath)
        }

        override fun decode(reader: ProtoReader): VolumesRequest {
            var localFilePath: String = ""
            var orgNum: String = ""
            var orderId: String = ""
            var locationId: String = ""
            var timestamp: Double = 0.0
            var ssid: String = ""
            var cpuId: String = ""
            var pdfZipPath: String = ""
            var fileName: String = ""
            // Every local starts at the same default the encoder skips, so absent tags decode to
            // those defaults.
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> localFilePath = ProtoAdapter.STRING.decode(reader)
                    2 -> orgNum = ProtoAdapter.STRING.decode(reader)
                    3 -> orderId = ProtoAdapter.STRING.decode(reader)
                    4 -> locationId = ProtoAdapter.STRING.decode(reader)
                    // Tag 5 is read as a fixed 64-bit double, and tag numbers not listed here go
                    // to readUnknownField.
                    5 -> timestamp = ProtoAdapter.DOUBLE.decode(reader)
                    6 -> ssid = ProtoAdapter.STRING.decode(reader)
                    7 -> cpuId = ProtoAdapter.STRING.decode(reader)
                    8 -> pdfZipPath = ProtoAdapter.STRING.decode(reader)
                    9 -> fileName = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // The unknown bytes collected since beginMessage become this message's unknownFields.
            return VolumesRequest(
                localFilePath = localFilePath,
                orgNum = orgNum,
                orderId = orderId,
                locationId = locationId,
                timestamp = timestamp,
                ssid = ssid,
                cpuId = cpuId,
                pdfZipPath = pdfZipPath,
                fileName = fileName,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: VolumesRequest): VolumesRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // Fixed serialization version for the Java-serializable message.
        private const val serialVersionUID: Long = 0L
    }
}
