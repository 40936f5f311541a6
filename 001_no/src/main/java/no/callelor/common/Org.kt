/*
 * Carries an organisation's number, postal address, email and name as six proto3 strings and
 * converts them to and from protobuf bytes with Wire. Equality and the cached hash cover all six
 * strings plus unknown-field bytes, and edits go through copy because newBuilder always throws.
 * The companion object is both ADAPTER and TYPE; its encodedSize, two encode methods and decode
 * share tags 1 to 6 and the rule that an empty string is the default and is not written. Org is
 * also the element type that OrgListResponse nests, so a change to this encoding reaches that list
 * too.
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
 * An organisation the admin screens edit.
 */
class Org(
    val orgNum: String = "",
    val address: String = "",
    val postalCode: String = "",
    val postalCity: String = "",
    val email: String = "",
    val name: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Org, Nothing>(ADAPTER, unknownFields) {
    /**
     * The builder type is Nothing, so this only throws; copy is the way to change a field.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Org) return false
        // Unknown bytes count toward equality, so a decoded Org carrying fields this schema lacks
        // differs from one built in code with the same six strings.
        if (unknownFields != other.unknownFields) return false
        if (orgNum != other.orgNum) return false
        if (address != other.address) return false
        if (postalCode != other.postalCode) return false
        if (postalCity != other.postalCity) return false
        if (email != other.email) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        // The computed hash is cached in Message's hashCode slot; a stored 0 means not yet
        // computed, so a hash that comes out as 0 is just recomputed.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + orgNum.hashCode()
            result = result * 37 + address.hashCode()
            result = result * 37 + postalCode.hashCode()
            result = result * 37 + postalCity.hashCode()
            result = result * 37 + email.hashCode()
            result = result * 37 + name.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Each string passes through sanitize before joining the text, so a value holding a comma
        // or brace is escaped rather than read as a field break.
        result += """orgNum=${sanitize(orgNum)}"""
        result += """address=${sanitize(address)}"""
        result += """postalCode=${sanitize(postalCode)}"""
        result += """postalCity=${sanitize(postalCity)}"""
        result += """email=${sanitize(email)}"""
        result += """name=${sanitize(name)}"""
        return result.joinToString(prefix = "Org{", separator = ", ", postfix = "}")
    }

    /**
     * Arguments left out take this instance's values, unknown bytes included.
     */
    fun copy(
        orgNum: String = this.orgNum,
        address: String = this.address,
        postalCode: String = this.postalCode,
        postalCity: String = this.postalCity,
        email: String = this.email,
        name: String = this.name,
        unknownFields: ByteString = this.unknownFields
    ): Org = Org(orgNum, address, postalCode, postalCity, email, name, unknownFields)

    companion object : ProtoAdapter<Org>(
        FieldEncoding.LENGTH_DELIMITED, Org::class, "type.googleapis.com/mobile.Org", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<Org> = this

        /** The same adapter under the name some callers use. */
        val TYPE: ProtoAdapter<Org> get() = this

        override fun encodedSize(value: Org): Int {
            var size = value.unknownFields.size
            // Each non-empty string costs one key byte, a varint length and its UTF-8 bytes;
            // postalCity "Oslo" adds 1 + 1 + 4 = 6, and a string over 127 bytes needs two length
            // bytes. These checks must match encode, or an enclosing OrgListResponse writes a
            // wrong length prefix.
            if (value.orgNum != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.orgNum)
            if (value.address != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.address)
            if (value.postalCode != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.postalCode)
            if (value.postalCity != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.postalCity)
            if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.email)
            if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.name)
            return size
        }

        override fun encode(writer: ProtoWriter, value: Org) {
            // Only the empty string is skipped; a value made of spaces is still written.
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
            if (value.address != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.address)
            if (value.postalCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.postalCode)
            if (value.postalCity != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.postalCity)
            if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.email)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.name)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: Org) {
            // Unknown bytes go in first so they end up last, giving the same bytes as the forward
            // encode.
            writer.writeBytes(value.unknownFields)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.name)
            if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.email)
            if (value.postalCity != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.postalCity)
            if (value.postalCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.postalCode)
            if (value.address != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.address)
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
        }

        override fun decode(reader: ProtoReader): Org {
            var orgNum: String = ""
            var address: String = ""
            var postalCode: String = ""
            var postalCity: String = ""
            var email: String = ""
            var name: String = ""
            // The token must reach endMessageAndGetUnknownFields after the loop; that call ends
            // this nested message and yields the unknown bytes read in between.
            val token = reader.beginMessage()
            while (true) {
                // -1 marks the end of this message. A repeated tag overwrites the earlier string,
                // and an unlisted tag is kept as unknown bytes.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> orgNum = ProtoAdapter.STRING.decode(reader)
                    2 -> address = ProtoAdapter.STRING.decode(reader)
                    3 -> postalCode = ProtoAdapter.STRING.decode(reader)
                    4 -> postalCity = ProtoAdapter.STRING.decode(reader)
                    5 -> email = ProtoAdapter.STRING.decode(reader)
                    6 -> name = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // A field absent from the input stays the empty string, the same as one sent empty.
            return Org(
                orgNum = orgNum,
                address = address,
                postalCode = postalCode,
                postalCity = postalCity,
                email = email,
                name = name,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: Org): Org = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // Fixed id for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
