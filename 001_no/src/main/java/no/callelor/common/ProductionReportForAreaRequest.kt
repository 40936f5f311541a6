/*
 * Carries three strings, orgNum, orderID and wgS84PolygonJSON, as a proto3 message whose companion
 * object is the Wire adapter. The polygon travels as plain text in field 3, and nothing here
 * parses or checks it, so any string encodes and decodes unchanged. Empty strings are left off the
 * wire and come back empty on decode. Unknown tags are kept and written back after the known
 * fields.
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
 * Asks for the production inside a polygon (WGS84 GeoJSON) of an order.
 */
class ProductionReportForAreaRequest(
    val orgNum: String = "",
    val orderID: String = "",
    val wgS84PolygonJSON: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ProductionReportForAreaRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are disabled; derive a changed request with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProductionReportForAreaRequest) return false
        // Unknown bytes are compared first, so requests with equal fields but different retained
        // unknown fields are unequal.
        if (unknownFields != other.unknownFields) return false
        if (orgNum != other.orgNum) return false
        if (orderID != other.orderID) return false
        if (wgS84PolygonJSON != other.wgS84PolygonJSON) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is cached in the base message with 0 as "not computed", so a true hash of 0 is
        // recomputed on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + orgNum.hashCode()
            result = result * 37 + orderID.hashCode()
            result = result * 37 + wgS84PolygonJSON.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Every field is printed even when empty, and sanitize escapes each value so separators
        // inside the text, such as the commas and braces of the polygon JSON, cannot blur the
        // output.
        result += """orgNum=${sanitize(orgNum)}"""
        result += """orderID=${sanitize(orderID)}"""
        result += """wgS84PolygonJSON=${sanitize(wgS84PolygonJSON)}"""
        return result.joinToString(prefix = "ProductionReportForAreaRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        orgNum: String = this.orgNum,
        orderID: String = this.orderID,
        wgS84PolygonJSON: String = this.wgS84PolygonJSON,
        unknownFields: ByteString = this.unknownFields
    ): ProductionReportForAreaRequest = ProductionReportForAreaRequest(orgNum, orderID, wgS84PolygonJSON, unknownFields)

    companion object : ProtoAdapter<ProductionReportForAreaRequest>(
        FieldEncoding.LENGTH_DELIMITED, ProductionReportForAreaRequest::class, "type.googleapis.com/mobile.ProductionReportForAreaRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<ProductionReportForAreaRequest> = this

        override fun encodedSize(value: ProductionReportForAreaRequest): Int {
            var size = value.unknownFields.size
            // Example: an orgNum of "123" costs one key byte, one length byte and 3 UTF-8 bytes, 5
            // in all.
            if (value.orgNum != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.orgNum)
            if (value.orderID != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.orderID)
            // The length prefix is a varint, so a polygon over 127 UTF-8 bytes needs two length
            // bytes: a 200-byte polygon costs 1 + 2 + 200 = 203.
            if (value.wgS84PolygonJSON != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.wgS84PolygonJSON)
            return size
        }

        override fun encode(writer: ProtoWriter, value: ProductionReportForAreaRequest) {
            // Fields go out in tag order 1, 2, 3, skipping empty ones, and the unknown bytes come
            // last.
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
            if (value.orderID != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.orderID)
            if (value.wgS84PolygonJSON != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.wgS84PolygonJSON)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: ProductionReportForAreaRequest) {
            writer.writeBytes(value.unknownFields)
            // Reversed tag order here yields the same final byte layout as the forward encoder.
            if (value.wgS84PolygonJSON != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.wgS84PolygonJSON)
            if (value.orderID != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.orderID)
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
        }

        override fun decode(reader: ProtoReader): ProductionReportForAreaRequest {
            // Each local starts empty, so a tag missing from the payload decodes to an empty
            // string.
            var orgNum: String = ""
            var orderID: String = ""
            var wgS84PolygonJSON: String = ""
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // If a tag repeats, the later value replaces the earlier one.
                    1 -> orgNum = ProtoAdapter.STRING.decode(reader)
                    2 -> orderID = ProtoAdapter.STRING.decode(reader)
                    3 -> wgS84PolygonJSON = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // The token must be closed after the loop; closing it returns the unknown bytes read
            // while decoding.
            return ProductionReportForAreaRequest(
                orgNum = orgNum,
                orderID = orderID,
                wgS84PolygonJSON = wgS84PolygonJSON,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: ProductionReportForAreaRequest): ProductionReportForAreaRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
