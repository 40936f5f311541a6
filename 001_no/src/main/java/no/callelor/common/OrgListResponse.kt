/*
 * Holds a list of Org messages as one repeated proto3 field and converts it to and from protobuf
 * bytes with Wire. Sizing, encoding, decoding and redaction each hand the elements to Org.ADAPTER,
 * so this class only frames them under tag 1. The list keeps the order in which entries arrive,
 * and an empty list writes nothing.
 */
package no.callelor.common

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * The organisations the signed-in user administers.
 */
class OrgListResponse(
    orgs: List<Org> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<OrgListResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * The property holds what immutableCopyOf returns, not the argument itself; equals, hashCode,
     * toString, encoding and copy all read this property.
     */
    val orgs: List<Org> = immutableCopyOf("orgs", orgs)

    /**
     * The builder type is Nothing, so this only throws; use copy to replace the list.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OrgListResponse) return false
        if (unknownFields != other.unknownFields) return false
        // List equality goes element by element in order using Org.equals, so the same orgs in
        // another order are not equal.
        if (orgs != other.orgs) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + orgs.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, so such a response prints as OrgListResponse{}.
        if (orgs.isNotEmpty()) result += """orgs=${orgs}"""
        return result.joinToString(prefix = "OrgListResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        orgs: List<Org> = this.orgs,
        unknownFields: ByteString = this.unknownFields
    ): OrgListResponse = OrgListResponse(orgs, unknownFields)

    companion object : ProtoAdapter<OrgListResponse>(
        FieldEncoding.LENGTH_DELIMITED, OrgListResponse::class, "type.googleapis.com/mobile.OrgListResponse", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<OrgListResponse> = this

        override fun encodedSize(value: OrgListResponse): Int {
            var size = value.unknownFields.size
            // Each Org costs one key byte, a varint length and its own encoded size; two Orgs of
            // 20 bytes each give 2 × 22 = 44. An Org with all fields empty still costs 2 bytes,
            // key plus zero length.
            size += Org.ADAPTER.asRepeated().encodedSizeWithTag(1, value.orgs)
            return size
        }

        override fun encode(writer: ProtoWriter, value: OrgListResponse) {
            // Elements are written in list order, each as its own tag-1 entry.
            Org.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.orgs)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: OrgListResponse) {
            writer.writeBytes(value.unknownFields)
            // Unknown bytes first, so they land after the elements once the reverse writer fills
            // from the end.
            Org.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.orgs)
        }

        override fun decode(reader: ProtoReader): OrgListResponse {
            val orgs = mutableListOf<Org>()
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // Each tag-1 entry appends one decoded Org, so the list is rebuilt in wire
                    // order; a zero-length entry becomes an Org with all fields empty.
                    1 -> orgs.add(Org.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            return OrgListResponse(
                orgs = orgs,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: OrgListResponse): OrgListResponse = value.copy(
            orgs = value.orgs.redactElements(Org.ADAPTER),
    unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
