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
 * One string the native side sends or returns: an org number, and for other methods a collection
 * name, an alias or a language code in the same field; userId is filled by GetUserId.
 */
class CurrentOrgResponse(
    val org_num: String = "",
    val userId: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CurrentOrgResponse, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CurrentOrgResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (org_num != other.org_num) return false
        if (userId != other.userId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + org_num.hashCode()
            result = result * 37 + userId.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """org_num=${sanitize(org_num)}"""
        result += """userId=${sanitize(userId)}"""
        return result.joinToString(prefix = "CurrentOrgResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        org_num: String = this.org_num,
        userId: String = this.userId,
        unknownFields: ByteString = this.unknownFields
    ): CurrentOrgResponse = CurrentOrgResponse(org_num, userId, unknownFields)

    /** The org number, under the camel-case name some callers use. */
    val orgNum: String get() = org_num

    /** The same string field, for the methods that return a collection name in it. */
    val collectionName: String get() = org_num

    /** The same string field, for MachineKeyFromControlFile, which returns the machine id in it. */
    val machineId: String get() = org_num

    companion object : ProtoAdapter<CurrentOrgResponse>(
        FieldEncoding.LENGTH_DELIMITED, CurrentOrgResponse::class, "type.googleapis.com/mobile.CurrentOrgResponse", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<CurrentOrgResponse> = this

        /** The same adapter under the name some callers use. */
        val serializer: ProtoAdapter<CurrentOrgResponse> get() = this

        override fun encodedSize(value: CurrentOrgResponse): Int {
            var size = value.unknownFields.size
            if (value.org_num != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.org_num)
            if (value.userId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.userId)
            return size
        }

        override fun encode(writer: ProtoWriter, value: CurrentOrgResponse) {
            if (value.org_num != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.org_num)
            if (value.userId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.userId)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: CurrentOrgResponse) {
            writer.writeBytes(value.unknownFields)
            if (value.userId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.userId)
            if (value.org_num != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.org_num)
        }

        override fun decode(reader: ProtoReader): CurrentOrgResponse {
            var org_num: String = ""
            var userId: String = ""
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> org_num = ProtoAdapter.STRING.decode(reader)
                    2 -> userId = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return CurrentOrgResponse(
                org_num = org_num,
                userId = userId,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: CurrentOrgResponse): CurrentOrgResponse = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
