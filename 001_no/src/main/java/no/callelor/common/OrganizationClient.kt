/*
 * Holds a client organisation's id, name and provider as an immutable protobuf message, and its
 * companion object turns it into bytes and back. encodedSize and both encode overloads skip every
 * field still at its proto3 default and put the unknown bytes last. decode rebuilds the same
 * defaults for absent tags, so a message survives a round trip unchanged. The only way to get a
 * changed instance is copy, since newBuilder throws.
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
 * A client organisation and the system that serves it.
 */
class OrganizationClient(
    val id: String = "",
    val name: String = "",
    val provider: ClientProvider = ClientProvider.CALLELOR,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<OrganizationClient, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so a changed message has to come from copy or the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OrganizationClient) return false
        // Unknown bytes count toward equality, so two messages with the same fields but different
        // unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (provider != other.provider) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, and 0 means not yet computed; a message whose real
        // hash is 0 is recomputed on each call but still returns the same value.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step folds one field in as result * 37 + hash, in the same order equals checks
            // them.
            result = result * 37 + id.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + provider.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Prints every field, defaults included, as OrganizationClient{id=..., name=...,
     * provider=...}; the unknown bytes are left out.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${sanitize(id)}"""
        result += """name=${sanitize(name)}"""
        result += """provider=${provider}"""
        return result.joinToString(prefix = "OrganizationClient{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so copy(name = "x") changes only the name and
     * keeps the unknown bytes.
     */
    fun copy(
        id: String = this.id,
        name: String = this.name,
        provider: ClientProvider = this.provider,
        unknownFields: ByteString = this.unknownFields
    ): OrganizationClient = OrganizationClient(id, name, provider, unknownFields)

    /**
     * The adapter names the message by its type URL and declares proto3 syntax; the encoders below
     * leave default values out, as proto3 does.
     */
    companion object : ProtoAdapter<OrganizationClient>(
        FieldEncoding.LENGTH_DELIMITED, OrganizationClient::class, "type.googleapis.com/mobile.OrganizationClient", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<OrganizationClient> = this

        override fun encodedSize(value: OrganizationClient): Int {
            var size = value.unknownFields.size
            // An empty id adds nothing. For id "ab" the cost is one key byte (tag 1,
            // length-delimited), one length byte and two data bytes, 4 in all.
            if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
            if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
            // The provider costs a key byte plus its enum number as a varint, and only when it is
            // not CALLELOR, which is the value decode assumes when tag 3 is missing.
            if (value.provider != ClientProvider.CALLELOR) size += ClientProvider.ADAPTER.encodedSizeWithTag(3, value.provider)
            return size
        }

        override fun encode(writer: ProtoWriter, value: OrganizationClient) {
            // Must skip exactly the fields encodedSize skipped, or the length an enclosing message
            // writes for this one would not match the bytes.
            if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
            if (value.provider != ClientProvider.CALLELOR) ClientProvider.ADAPTER.encodeWithTag(writer, 3, value.provider)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: OrganizationClient) {
            // Written first here but ends up last in the output, so both encode overloads place
            // unknown bytes after the known fields.
            writer.writeBytes(value.unknownFields)
            if (value.provider != ClientProvider.CALLELOR) ClientProvider.ADAPTER.encodeWithTag(writer, 3, value.provider)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
            if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        }

        override fun decode(reader: ProtoReader): OrganizationClient {
            var id: String = ""
            var name: String = ""
            var provider: ClientProvider = ClientProvider.CALLELOR
            // The token from beginMessage must be passed back to endMessageAndGetUnknownFields
            // once nextTag returns -1, which marks the end of this message.
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // If a tag appears twice, the later value replaces the earlier one.
                    1 -> id = ProtoAdapter.STRING.decode(reader)
                    2 -> name = ProtoAdapter.STRING.decode(reader)
                    3 -> try {
                        provider = ClientProvider.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                        // An enum number with no ClientProvider constant is kept as a varint
                        // unknown field under tag 3, so encode writes it back. provider keeps its
                        // earlier value, which is CALLELOR if none came before.
                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    else -> reader.readUnknownField(tag)
                }
            }
            // Fields missing from the input keep the defaults set above, and the unknown bytes
            // gathered while reading are closed off here.
            return OrganizationClient(
                id = id,
                name = name,
                provider = provider,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: OrganizationClient): OrganizationClient = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // Becomes the class's static serialVersionUID, used by Java serialisation.
        private const val serialVersionUID: Long = 0L
    }
}
