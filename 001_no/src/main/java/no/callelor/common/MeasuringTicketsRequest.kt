/*
 * Converts a set of order-lookup parameters between an immutable object and protobuf bytes through
 * the companion adapter, one tag per field from 1 to 9. Strings and booleans are written only when
 * non-empty or true, while report is written whenever it is non-null. Only report can therefore
 * tell an explicit empty value from an absent one. Decoding starts from the same defaults, fills
 * in each tag it meets and keeps the rest as unknown bytes, which equality and hashing also cover.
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
 * Names a contractor order (org number and order id, or a root id with an optional report) for the
 * native methods that read or act on one order; cached asks for the stored copy.
 */
class MeasuringTicketsRequest(
    val orgNum: String = "",
    val orderId: String = "",
    val cached: Boolean = false,
    val rootId: String = "",
    val report: String? = null,
    val includeAllAttachments: Boolean = false,
    val includeSketch: Boolean = false,
    val ContractorOrderId: String = "",
    val IsHarvester: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MeasuringTicketsRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws: this message has no builder, so build a changed request with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MeasuringTicketsRequest) return false
        // Unknown bytes are compared first, so requests decoded from input with different
        // unrecognized tags are never equal.
        if (unknownFields != other.unknownFields) return false
        if (orgNum != other.orgNum) return false
        if (orderId != other.orderId) return false
        if (cached != other.cached) return false
        if (rootId != other.rootId) return false
        // A null report and an empty one are different here, matching the encoders, which write ""
        // but skip null.
        if (report != other.report) return false
        if (includeAllAttachments != other.includeAllAttachments) return false
        if (includeSketch != other.includeSketch) return false
        if (ContractorOrderId != other.ContractorOrderId) return false
        if (IsHarvester != other.IsHarvester) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero marks the cached hash as unset, so a hash of exactly 0 is worked out again on each
        // call; the result is stable since all fields are vals.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + orgNum.hashCode()
            result = result * 37 + orderId.hashCode()
            result = result * 37 + cached.hashCode()
            result = result * 37 + rootId.hashCode()
            // A null report adds 0 and an empty one adds "".hashCode(), which is also 0, so the
            // two hash alike even though equals keeps them apart.
            result = result * 37 + (report?.hashCode() ?: 0)
            result = result * 37 + includeAllAttachments.hashCode()
            result = result * 37 + includeSketch.hashCode()
            result = result * 37 + ContractorOrderId.hashCode()
            result = result * 37 + IsHarvester.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """orgNum=${sanitize(orgNum)}"""
        result += """orderId=${sanitize(orderId)}"""
        result += """cached=${cached}"""
        result += """rootId=${sanitize(rootId)}"""
        // Only report can be left out of the text, when null; every other field is printed even at
        // its default, strings after sanitize escapes them.
        if (report != null) result += """report=${sanitize(report)}"""
        result += """includeAllAttachments=${includeAllAttachments}"""
        result += """includeSketch=${includeSketch}"""
        result += """ContractorOrderId=${sanitize(ContractorOrderId)}"""
        result += """IsHarvester=${IsHarvester}"""
        return result.joinToString(prefix = "MeasuringTicketsRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so copy(cached = true) changes only that flag
     * and keeps the unknown bytes as well.
     */
    fun copy(
        orgNum: String = this.orgNum,
        orderId: String = this.orderId,
        cached: Boolean = this.cached,
        rootId: String = this.rootId,
        report: String? = this.report,
        includeAllAttachments: Boolean = this.includeAllAttachments,
        includeSketch: Boolean = this.includeSketch,
        ContractorOrderId: String = this.ContractorOrderId,
        IsHarvester: Boolean = this.IsHarvester,
        unknownFields: ByteString = this.unknownFields
    ): MeasuringTicketsRequest = MeasuringTicketsRequest(orgNum, orderId, cached, rootId, report, includeAllAttachments, includeSketch, ContractorOrderId, IsHarvester, unknownFields)

    companion object : ProtoAdapter<MeasuringTicketsRequest>(
        FieldEncoding.LENGTH_DELIMITED, MeasuringTicketsRequest::class, "type.googleapis.com/mobile.MeasuringTicketsRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<MeasuringTicketsRequest> = this

        // With orgNum "123", cached true and all else default, this gives 5 bytes for orgNum (key,
        // length, 3 data bytes) plus 2 for cached (key and one varint byte), 7 in all before
        // unknown bytes.
        override fun encodedSize(value: MeasuringTicketsRequest): Int {
            var size = value.unknownFields.size
            if (value.orgNum != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.orgNum)
            if (value.orderId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.orderId)
            if (value.cached) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.cached)
            if (value.rootId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.rootId)
            // report = "" still costs 2 bytes, a key and a zero length, and reads back as ""
            // rather than null.
            if (value.report != null) size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.report)
            if (value.includeAllAttachments) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.includeAllAttachments)
            if (value.includeSketch) size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.includeSketch)
            if (value.ContractorOrderId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.ContractorOrderId)
            if (value.IsHarvester) size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.IsHarvester)
            return size
        }

        // Must write exactly the fields encodedSize counts, under the same conditions, because
        // that size becomes the length prefix whenever this request is written as a
        // length-delimited field.
        override fun encode(writer: ProtoWriter, value: MeasuringTicketsRequest) {
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
            if (value.orderId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.orderId)
            if (value.cached) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.cached)
            if (value.rootId != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.rootId)
            if (value.report != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.report)
            if (value.includeAllAttachments) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.includeAllAttachments)
            if (value.includeSketch) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.includeSketch)
            if (value.ContractorOrderId != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.ContractorOrderId)
            if (value.IsHarvester) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.IsHarvester)
            // Unknown bytes go after all known fields, in the order they were read.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: MeasuringTicketsRequest) {
            // Written first so that, read from the front, the unknown bytes still follow the known
            // fields, as in the forward encoder.
            writer.writeBytes(value.unknownFields)
            if (value.IsHarvester) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.IsHarvester)
            if (value.ContractorOrderId != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.ContractorOrderId)
            if (value.includeSketch) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.includeSketch)
            if (value.includeAllAttachments) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.includeAllAttachments)
            // Each condition here must match its twin in the forward encoder and in encodedSize,
            // or the two writers would produce different bytes.
            if (value.report != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.report)
            if (value.rootId != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.rootId)
            if (value.cached) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.cached)
            if (value.orderId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.orderId)
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
        }

        override fun decode(reader: ProtoReader): MeasuringTicketsRequest {
            var orgNum: String = ""
            var orderId: String = ""
            var cached: Boolean = false
            var rootId: String = ""
            var report: String? = null
            var includeAllAttachments: Boolean = false
            var includeSketch: Boolean = false
            var ContractorOrderId: String = ""
            var IsHarvester: Boolean = false
            // The token marks where this message's bytes end. It must be handed back to
            // endMessageAndGetUnknownFields once the loop stops, which also returns the unknown
            // tags collected meanwhile.
            val token = reader.beginMessage()
            while (true) {
                // nextTag yields -1 when the message is used up; a tag seen twice is decoded again
                // and the later value wins.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> orgNum = ProtoAdapter.STRING.decode(reader)
                    2 -> orderId = ProtoAdapter.STRING.decode(reader)
                    // A flag sent as false decodes the same as a missing one, since both leave
                    // false.
                    3 -> cached = ProtoAdapter.BOOL.decode(reader)
                    4 -> rootId = ProtoAdapter.STRING.decode(reader)
                    // Any occurrence of tag 5, even an empty string, makes report non-null.
                    5 -> report = ProtoAdapter.STRING.decode(reader)
                    6 -> includeAllAttachments = ProtoAdapter.BOOL.decode(reader)
                    7 -> includeSketch = ProtoAdapter.BOOL.decode(reader)
                    8 -> ContractorOrderId = ProtoAdapter.STRING.decode(reader)
                    9 -> IsHarvester = ProtoAdapter.BOOL.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // Fields whose tags never appeared keep the defaults set above, which are the same
            // values the encoders skip, so a round trip reproduces an equal request.
            return MeasuringTicketsRequest(
                orgNum = orgNum,
                orderId = orderId,
                cached = cached,
                rootId = rootId,
                report = report,
                includeAllAttachments = includeAllAttachments,
                includeSketch = includeSketch,
                ContractorOrderId = ContractorOrderId,
                IsHarvester = IsHarvester,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: MeasuringTicketsRequest): MeasuringTicketsRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
