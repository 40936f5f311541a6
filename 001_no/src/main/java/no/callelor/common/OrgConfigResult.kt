/*
 * Wraps one string of JSON text as a proto3 message and converts it to and from protobuf bytes
 * with Wire, with the companion object serving as the adapter. The JSON is carried as plain text:
 * nothing here parses or checks it. Empty text is the default and is left off the wire, so an
 * empty result and a missing field decode alike.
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
 * The configuration of an organisation, as JSON text.
 */
class OrgConfigResult(
    val json: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<OrgConfigResult, Nothing>(ADAPTER, unknownFields) {
    /**
     * The builder type is Nothing, so this only throws; use copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OrgConfigResult) return false
        // Equality also compares the unknown bytes kept from decoding, not only the JSON text.
        if (unknownFields != other.unknownFields) return false
        if (json != other.json) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + json.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The whole JSON text goes into toString, with sanitize escaping its commas and braces.
        result += """json=${sanitize(json)}"""
        return result.joinToString(prefix = "OrgConfigResult{", separator = ", ", postfix = "}")
    }

    fun copy(
        json: String = this.json,
        unknownFields: ByteString = this.unknownFields
    ): OrgConfigResult = OrgConfigResult(json, unknownFields)

    companion object : ProtoAdapter<OrgConfigResult>(
        FieldEncoding.LENGTH_DELIMITED, OrgConfigResult::class, "type.googleapis.com/mobile.OrgConfigResult", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<OrgConfigResult> = this

        override fun encodedSize(value: OrgConfigResult): Int {
            var size = value.unknownFields.size
            // One key byte, a varint length and the UTF-8 bytes: "{}" costs 1 + 1 + 2 = 4, while
            // 200 bytes of JSON cost 1 + 2 + 200 = 203 because the length then needs two bytes.
            if (value.json != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.json)
            return size
        }

        override fun encode(writer: ProtoWriter, value: OrgConfigResult) {
            if (value.json != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.json)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: OrgConfigResult) {
            writer.writeBytes(value.unknownFields)
            if (value.json != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.json)
        }

        override fun decode(reader: ProtoReader): OrgConfigResult {
            var json: String = ""
            // The token pairs with endMessageAndGetUnknownFields below, which must run after the
            // loop to close the message and collect unknown bytes.
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // If tag 1 appears twice, the last string wins.
                    1 -> json = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return OrgConfigResult(
                json = json,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: OrgConfigResult): OrgConfigResult = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
