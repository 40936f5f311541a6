/*
 * Names an organisation, a setting key and a boolean value in a proto3 Wire message, and the
 * companion object is its codec. The strings sit at tags 1 and 2 and the bool at tag 3. Each is
 * written only when it is not empty or false, and decoding restores those defaults for missing
 * tags. Inside the adapter, the parameter value is the whole request and value.value is its
 * boolean field, while in decode the local value is the boolean itself. Unrecognized tags are kept
 * and written out again.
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
 * Sets one boolean setting of an organisation.
 */
class SetOrgSettingsRequest(
    val orgNum: String = "",
    val key: String = "",
    val value: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SetOrgSettingsRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * There is no builder type (Nothing), so changes go through copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SetOrgSettingsRequest) return false
        // Unrecognized bytes are compared too, so requests with equal fields can still differ.
        if (unknownFields != other.unknownFields) return false
        if (orgNum != other.orgNum) return false
        if (key != other.key) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The three fields fold in tag order after the unknown bytes, each step multiplying by 37
        // with Int overflow wrapping. Zero means not yet cached.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + orgNum.hashCode()
            result = result * 37 + key.hashCode()
            result = result * 37 + value.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """orgNum=${sanitize(orgNum)}"""
        result += """key=${sanitize(key)}"""
        // value prints directly, while both strings go through sanitize and print even when empty.
        result += """value=${value}"""
        return result.joinToString(prefix = "SetOrgSettingsRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        orgNum: String = this.orgNum,
        key: String = this.key,
        value: Boolean = this.value,
        unknownFields: ByteString = this.unknownFields
    ): SetOrgSettingsRequest = SetOrgSettingsRequest(orgNum, key, value, unknownFields)

    companion object : ProtoAdapter<SetOrgSettingsRequest>(
        FieldEncoding.LENGTH_DELIMITED, SetOrgSettingsRequest::class, "type.googleapis.com/mobile.SetOrgSettingsRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<SetOrgSettingsRequest> = this

        override fun encodedSize(value: SetOrgSettingsRequest): Int {
            var size = value.unknownFields.size
            // For example, an orgNum of 9 ASCII characters adds 11 bytes, a key of "x" adds 3 and
            // a true value adds 2. That makes 16 bytes in all when there are no unknown fields.
            if (value.orgNum != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.orgNum)
            if (value.key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.key)
            if (value.value) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.value)
            return size
        }

        override fun encode(writer: ProtoWriter, value: SetOrgSettingsRequest) {
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
            if (value.key != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.key)
            // value.value is the request's flag, and a false flag is not written.
            if (value.value) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.value)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: SetOrgSettingsRequest) {
            writer.writeBytes(value.unknownFields)
            if (value.value) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.value)
            if (value.key != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.key)
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
        }

        override fun decode(reader: ProtoReader): SetOrgSettingsRequest {
            var orgNum: String = ""
            var key: String = ""
            var value: Boolean = false
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> orgNum = ProtoAdapter.STRING.decode(reader)
                    2 -> key = ProtoAdapter.STRING.decode(reader)
                    // Here value is the local boolean, not a message, and the last tag-3 entry
                    // wins.
                    3 -> value = ProtoAdapter.BOOL.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // Tags that never appeared keep the empty or false defaults declared above.
            return SetOrgSettingsRequest(
                orgNum = orgNum,
                key = key,
                value = value,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: SetOrgSettingsRequest): SetOrgSettingsRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // Fixed version number for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
