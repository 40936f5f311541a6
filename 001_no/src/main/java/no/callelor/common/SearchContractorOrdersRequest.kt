/*
 * Carries the filters of a contractor-order search as a proto3 message: an organisation number,
 * free text, a department filter and two yes/no flags. The companion adapter writes only the
 * fields that differ from their defaults, so empty strings and false flags add no bytes. On
 * decode, absent fields fall back to "" and false, which means a false flag and a missing one
 * cannot be told apart. encodedSize and both encode methods list the same five conditions, and a
 * change to one of them has to be made in all three. Bytes under unknown tags ride along in
 * unknownFields and are written out again after the known fields.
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
 * Searches the contractor orders of an organisation.
 */
class SearchContractorOrdersRequest(
    val orgNum: String = "",
    val freeText: String = "",
    val departmentFilter: String = "",
    val everythingProduced: Boolean = false,
    val everythingDeliveredToRoad: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SearchContractorOrdersRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported and this always throws, so use copy to change a field.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SearchContractorOrdersRequest) return false
        // The unknown bytes are compared first, so otherwise equal requests that carry different
        // unrecognised data are unequal.
        if (unknownFields != other.unknownFields) return false
        if (orgNum != other.orgNum) return false
        if (freeText != other.freeText) return false
        if (departmentFilter != other.departmentFilter) return false
        if (everythingProduced != other.everythingProduced) return false
        if (everythingDeliveredToRoad != other.everythingDeliveredToRoad) return false
        return true
    }

    override fun hashCode(): Int {
        // The value is cached in the inherited hashCode slot, with 0 meaning not yet computed.
        // Each field is folded in by multiplying the running value by 37 and adding the field's
        // own hash.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + orgNum.hashCode()
            result = result * 37 + freeText.hashCode()
            result = result * 37 + departmentFilter.hashCode()
            result = result * 37 + everythingProduced.hashCode()
            // Changing the order of these steps changes the resulting hash, but equality does not
            // depend on it.
            result = result * 37 + everythingDeliveredToRoad.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Every field is listed, even at its default, and each string goes through sanitize before
        // the parts are joined with commas inside the braces.
        result += """orgNum=${sanitize(orgNum)}"""
        result += """freeText=${sanitize(freeText)}"""
        result += """departmentFilter=${sanitize(departmentFilter)}"""
        result += """everythingProduced=${everythingProduced}"""
        result += """everythingDeliveredToRoad=${everythingDeliveredToRoad}"""
        return result.joinToString(prefix = "SearchContractorOrdersRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        orgNum: String = this.orgNum,
        freeText: String = this.freeText,
        departmentFilter: String = this.departmentFilter,
        everythingProduced: Boolean = this.everythingProduced,
        everythingDeliveredToRoad: Boolean = this.everythingDeliveredToRoad,
        unknownFields: ByteString = this.unknownFields
    ): SearchContractorOrdersRequest = SearchContractorOrdersRequest(orgNum, freeText, departmentFilter, everythingProduced, everythingDeliveredToRoad, unknownFields)

    companion object : ProtoAdapter<SearchContractorOrdersRequest>(
        FieldEncoding.LENGTH_DELIMITED, SearchContractorOrdersRequest::class, "type.googleapis.com/mobile.SearchContractorOrdersRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<SearchContractorOrdersRequest> = this

        override fun encodedSize(value: SearchContractorOrdersRequest): Int {
            var size = value.unknownFields.size
            // For example, an orgNum of 9 characters in ASCII adds 1 tag byte, 1 length byte and 9
            // bytes, so 11.
            if (value.orgNum != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.orgNum)
            if (value.freeText != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.freeText)
            if (value.departmentFilter != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.departmentFilter)
            // A true flag costs 2 bytes, 1 for the tag and 1 for the varint 1; a false flag costs
            // nothing.
            if (value.everythingProduced) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.everythingProduced)
            if (value.everythingDeliveredToRoad) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.everythingDeliveredToRoad)
            return size
        }

        override fun encode(writer: ProtoWriter, value: SearchContractorOrdersRequest) {
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
            if (value.freeText != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.freeText)
            if (value.departmentFilter != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.departmentFilter)
            if (value.everythingProduced) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.everythingProduced)
            if (value.everythingDeliveredToRoad) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.everythingDeliveredToRoad)
            // Unknown bytes go after all known fields, the same place the reverse encoder leaves
            // them.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: SearchContractorOrdersRequest) {
            // Written first so that, in a buffer filled from the end, these bytes come out after
            // all the known fields.
            writer.writeBytes(value.unknownFields)
            if (value.everythingDeliveredToRoad) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.everythingDeliveredToRoad)
            if (value.everythingProduced) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.everythingProduced)
            if (value.departmentFilter != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.departmentFilter)
            if (value.freeText != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.freeText)
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
        }

        override fun decode(reader: ProtoReader): SearchContractorOrdersRequest {
            var orgNum: String = ""
            var freeText: String = ""
            var departmentFilter: String = ""
            var everythingProduced: Boolean = false
            var everythingDeliveredToRoad: Boolean = false
            // Each tag is read until nextTag returns -1 at the end of this message; when a tag
            // repeats, the value read last wins.
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> orgNum = ProtoAdapter.STRING.decode(reader)
                    2 -> freeText = ProtoAdapter.STRING.decode(reader)
                    3 -> departmentFilter = ProtoAdapter.STRING.decode(reader)
                    4 -> everythingProduced = ProtoAdapter.BOOL.decode(reader)
                    5 -> everythingDeliveredToRoad = ProtoAdapter.BOOL.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return SearchContractorOrdersRequest(
                orgNum = orgNum,
                freeText = freeText,
                departmentFilter = departmentFilter,
                everythingProduced = everythingProduced,
                everythingDeliveredToRoad = everythingDeliveredToRoad,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: SearchContractorOrdersRequest): SearchContractorOrdersRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // The serialization id is fixed at 0.
        private const val serialVersionUID: Long = 0L
    }
}
