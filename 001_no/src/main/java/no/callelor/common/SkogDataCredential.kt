/*
 * Holds one contractor login record as an immutable protobuf message and converts it to and from
 * the proto3 wire format through the companion object, which is the message's own ProtoAdapter.
 * encodedSize, both encode overloads and decode all map tags 1 to 5 to id, entrepOrgNum, orgNum,
 * email and pwd. Each of them skips a field that equals its default of 0 or the empty string.
 * Bytes under tags the decoder does not know are kept in unknownFields and written back after the
 * known fields.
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
 * A forestry-system login of a contractor for one client organisation.
 */
class SkogDataCredential(
    val id: Long = 0L,
    val entrepOrgNum: String = "",
    val orgNum: String = "",
    val email: String = "",
    val pwd: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SkogDataCredential, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not offered, so a changed instance is made with copy and named arguments.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * The retained unknown bytes count as well, so a record decoded from input with extra tags is
     * not equal to one built by hand from the same five values.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SkogDataCredential) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (entrepOrgNum != other.entrepOrgNum) return false
        if (orgNum != other.orgNum) return false
        if (email != other.email) return false
        if (pwd != other.pwd) return false
        return true
    }

    /**
     * The hash is cached in the base class field, where 0 means not yet computed, so a message
     * whose real hash is 0 is recomputed on every call. Starting from the unknown fields' hash,
     * each field is folded in as result * 37 + its hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + entrepOrgNum.hashCode()
            result = result * 37 + orgNum.hashCode()
            result = result * 37 + email.hashCode()
            result = result * 37 + pwd.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${id}"""
        result += """entrepOrgNum=${sanitize(entrepOrgNum)}"""
        result += """orgNum=${sanitize(orgNum)}"""
        result += """email=${sanitize(email)}"""
        result += """pwd=${sanitize(pwd)}"""
        return result.joinToString(prefix = "SkogDataCredential{", separator = ", ", postfix = "}")
    }

    fun copy(
        id: Long = this.id,
        entrepOrgNum: String = this.entrepOrgNum,
        orgNum: String = this.orgNum,
        email: String = this.email,
        pwd: String = this.pwd,
        unknownFields: ByteString = this.unknownFields
    ): SkogDataCredential = SkogDataCredential(id, entrepOrgNum, orgNum, email, pwd, unknownFields)

    /**
     * PROTO_3 syntax means a field at its default is not written, so a decoded message cannot tell
     * an absent field from one sent at its default.
     */
    companion object : ProtoAdapter<SkogDataCredential>(
        FieldEncoding.LENGTH_DELIMITED, SkogDataCredential::class, "type.googleapis.com/mobile.SkogDataCredential", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<SkogDataCredential> = this

        // Must agree byte for byte with encode. Example: with id = 5, entrepOrgNum = "123" and the
        // rest empty, tag 1 costs 2 bytes (a key byte and a varint byte) and tag 2 costs 5 (key,
        // length and three bytes), 7 in all. A negative id takes ten varint bytes.
        override fun encodedSize(value: SkogDataCredential): Int {
            var size = value.unknownFields.size
            if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
            if (value.entrepOrgNum != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.entrepOrgNum)
            if (value.orgNum != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.orgNum)
            if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.email)
            if (value.pwd != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.pwd)
            return size
        }

        override fun encode(writer: ProtoWriter, value: SkogDataCredential) {
            if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
            if (value.entrepOrgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.entrepOrgNum)
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.orgNum)
            if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.email)
            if (value.pwd != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.pwd)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: SkogDataCredential) {
            // Unknown bytes go in first so that, read front to back, they sit after the known
            // fields, as in the forward encode.
            writer.writeBytes(value.unknownFields)
            if (value.pwd != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.pwd)
            if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.email)
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.orgNum)
            if (value.entrepOrgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.entrepOrgNum)
            if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        }

        // Starts from the defaults, so an absent tag leaves 0 or the empty string, and a tag that
        // appears twice keeps the last value read. Any other tag goes to readUnknownField and
        // comes back as the result's unknownFields.
        override fun decode(reader: ProtoReader): SkogDataCredential {
            var id: Long = 0L
            var entrepOrgNum: String = ""
            var orgNum: String = ""
            var email: String = ""
            var pwd: String = ""
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> id = ProtoAdapter.INT64.decode(reader)
                    2 -> entrepOrgNum = ProtoAdapter.STRING.decode(reader)
                    3 -> orgNum = ProtoAdapter.STRING.decode(reader)
                    4 -> email = ProtoAdapter.STRING.decode(reader)
                    5 -> pwd = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return SkogDataCredential(
                id = id,
                entrepOrgNum = entrepOrgNum,
                orgNum = orgNum,
                email = email,
                pwd = pwd,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: SkogDataCredential): SkogDataCredential = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // As a const in the companion it is stored as a static field of the message class, where
        // Java serialization reads the version id.
        private const val serialVersionUID: Long = 0L
    }
}
