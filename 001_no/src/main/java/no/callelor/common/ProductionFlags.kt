/*
 * Holds two booleans as a proto3 message, and its companion object is the Wire adapter that sizes,
 * encodes and decodes them. A flag is written only when it is true. An all-false instance
 * therefore encodes to no bytes beyond its unknown fields, and an empty payload decodes to both
 * flags false. Unknown tags survive a decode and are written back after the known fields.
 */
package no.callelor.common

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Whether an order has had no production and no forwarding reported yet.
 */
class ProductionFlags(
    val noProduction: Boolean = false,
    val noForwarding: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ProductionFlags, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are disabled; set flags with copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProductionFlags) return false
        // Retained unknown bytes count, so equal flags with different unknown fields still compare
        // unequal.
        if (unknownFields != other.unknownFields) return false
        if (noProduction != other.noProduction) return false
        if (noForwarding != other.noForwarding) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // On the JVM a Boolean hashes to 1231 for true and 1237 for false, and each flag is
            // folded in with the multiplier 37.
            result = result * 37 + noProduction.hashCode()
            result = result * 37 + noForwarding.hashCode()
            // Stored in the base message's cache; a result of 0 means the hash is computed again
            // on the next call.
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both flags are always printed, even when false, unlike the list fields of other
        // messages, which are skipped when empty.
        result += """noProduction=${noProduction}"""
        result += """noForwarding=${noForwarding}"""
        return result.joinToString(prefix = "ProductionFlags{", separator = ", ", postfix = "}")
    }

    fun copy(
        noProduction: Boolean = this.noProduction,
        noForwarding: Boolean = this.noForwarding,
        unknownFields: ByteString = this.unknownFields
    ): ProductionFlags = ProductionFlags(noProduction, noForwarding, unknownFields)

    companion object : ProtoAdapter<ProductionFlags>(
        FieldEncoding.LENGTH_DELIMITED, ProductionFlags::class, "type.googleapis.com/mobile.ProductionFlags", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<ProductionFlags> = this

        override fun encodedSize(value: ProductionFlags): Int {
            var size = value.unknownFields.size
            // A true flag costs 2 bytes, one key byte for tag 1 with varint type and one value
            // byte, so both flags true give 4 and both false give 0.
            if (value.noProduction) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.noProduction)
            if (value.noForwarding) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.noForwarding)
            return size
        }

        override fun encode(writer: ProtoWriter, value: ProductionFlags) {
            // Tag 1 is written before tag 2, and the unknown bytes come last.
            if (value.noProduction) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.noProduction)
            if (value.noForwarding) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.noForwarding)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: ProductionFlags) {
            writer.writeBytes(value.unknownFields)
            // Tag 2 is written before tag 1 here so that, read from the front, the bytes match the
            // forward encoder.
            if (value.noForwarding) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.noForwarding)
            if (value.noProduction) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.noProduction)
        }

        override fun decode(reader: ProtoReader): ProductionFlags {
            // These defaults stand whenever a tag is absent, which is how a false flag comes back
            // from a payload that never wrote it.
            var noProduction: Boolean = false
            var noForwarding: Boolean = false
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // A repeated tag overwrites the earlier value, so the last one on the wire
                    // wins.
                    1 -> noProduction = ProtoAdapter.BOOL.decode(reader)
                    2 -> noForwarding = ProtoAdapter.BOOL.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // The token from beginMessage is closed here, and closing it returns any skipped
            // unknown bytes.
            return ProductionFlags(
                noProduction = noProduction,
                noForwarding = noForwarding,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: ProductionFlags): ProductionFlags = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
