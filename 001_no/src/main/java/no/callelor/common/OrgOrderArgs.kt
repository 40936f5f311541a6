/*
 * Names one order of one organisation, with a flag asking for the stored copy, as a proto3 message
 * that Wire converts to and from protobuf bytes. The companion object is the adapter, also
 * reachable as internalSerialize, and its encodedSize, two encode methods and decode use tag 1 for
 * orgNum, 2 for orderNumber and 3 for cached. Empty strings and false are the defaults and are
 * never written, so an all-default instance encodes to nothing beyond kept unknown bytes. Equality
 * and the cached hash cover all three fields and the unknown bytes.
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
 * Names an order of an organisation; cached asks for the stored copy.
 */
class OrgOrderArgs(
    val orgNum: String = "",
    val orderNumber: String = "",
    val cached: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<OrgOrderArgs, Nothing>(ADAPTER, unknownFields) {
    /**
     * The builder type is Nothing, so this only throws; use copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OrgOrderArgs) return false
        // Unknown bytes take part in equality as well as the three fields.
        if (unknownFields != other.unknownFields) return false
        if (orgNum != other.orgNum) return false
        if (orderNumber != other.orderNumber) return false
        if (cached != other.cached) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in Message's hashCode slot, where 0 means not computed yet. Each field is mixed
        // in after multiplying by 37, so swapping the orgNum and orderNumber values yields a
        // different hash.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + orgNum.hashCode()
            result = result * 37 + orderNumber.hashCode()
            result = result * 37 + cached.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """orgNum=${sanitize(orgNum)}"""
        result += """orderNumber=${sanitize(orderNumber)}"""
        // cached is printed as is, without sanitize, since a boolean has no characters to escape.
        result += """cached=${cached}"""
        return result.joinToString(prefix = "OrgOrderArgs{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep this instance's values, so copy(cached = true) names the same order
     * with the stored-copy flag set.
     */
    fun copy(
        orgNum: String = this.orgNum,
        orderNumber: String = this.orderNumber,
        cached: Boolean = this.cached,
        unknownFields: ByteString = this.unknownFields
    ): OrgOrderArgs = OrgOrderArgs(orgNum, orderNumber, cached, unknownFields)

    companion object : ProtoAdapter<OrgOrderArgs>(
        FieldEncoding.LENGTH_DELIMITED, OrgOrderArgs::class, "type.googleapis.com/mobile.OrgOrderArgs", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<OrgOrderArgs> = this

        /** The same adapter under the name some callers use. */
        val internalSerialize: ProtoAdapter<OrgOrderArgs> get() = this

        override fun encodedSize(value: OrgOrderArgs): Int {
            var size = value.unknownFields.size
            // Each string costs a key byte, a varint length and its UTF-8 bytes, and a true cached
            // adds 2. For a nine-character orgNum, a six-character orderNumber and cached true: 11
            // + 8 + 2 = 21 bytes.
            if (value.orgNum != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.orgNum)
            if (value.orderNumber != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.orderNumber)
            if (value.cached) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.cached)
            return size
        }

        override fun encode(writer: ProtoWriter, value: OrgOrderArgs) {
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
            if (value.orderNumber != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.orderNumber)
            // cached is written only when true; false is the proto3 default and leaves no bytes.
            if (value.cached) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.cached)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: OrgOrderArgs) {
            // Unknown bytes go first, so after the reverse writer fills from the end they come
            // last, as in the forward encode.
            writer.writeBytes(value.unknownFields)
            if (value.cached) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.cached)
            if (value.orderNumber != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.orderNumber)
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
        }

        override fun decode(reader: ProtoReader): OrgOrderArgs {
            var orgNum: String = ""
            var orderNumber: String = ""
            var cached: Boolean = false
            // The token must be passed to endMessageAndGetUnknownFields after the loop to close
            // the message and collect unknown bytes.
            val token = reader.beginMessage()
            while (true) {
                // -1 ends the loop; a tag seen twice keeps its last value, and tags other than 1
                // to 3 are kept as unknown bytes.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> orgNum = ProtoAdapter.STRING.decode(reader)
                    2 -> orderNumber = ProtoAdapter.STRING.decode(reader)
                    3 -> cached = ProtoAdapter.BOOL.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // Fields not present on the wire keep their start values: empty strings and false.
            return OrgOrderArgs(
                orgNum = orgNum,
                orderNumber = orderNumber,
                cached = cached,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: OrgOrderArgs): OrgOrderArgs = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // Fixed id for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
