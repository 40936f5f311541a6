/*
 * Carries one flag telling whether a map layer's form is optional, as the proto3 message
 * mobile.MapLayerForm. The companion adapter writes the flag only when it is true and reads it
 * back under tag 1. A default form therefore encodes to nothing but its unknown bytes.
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
 * The form of a map layer; an optional form need not be filled in.
 */
class MapLayerForm(
    val isOptional: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MapLayerForm, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError; use copy to get a form with another flag.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MapLayerForm) return false
        if (unknownFields != other.unknownFields) return false
        if (isOptional != other.isOptional) return false
        return true
    }

    /**
     * The result is the unknown-bytes hash times 37 plus the Boolean hash, 1231 for true and 1237
     * for false. Two forms with matching unknown bytes but different flags therefore hash
     * differently.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + isOptional.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Prints the flag even when false, so a default form shows as MapLayerForm{isOptional=false}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """isOptional=${isOptional}"""
        return result.joinToString(prefix = "MapLayerForm{", separator = ", ", postfix = "}")
    }

    fun copy(
        isOptional: Boolean = this.isOptional,
        unknownFields: ByteString = this.unknownFields
    ): MapLayerForm = MapLayerForm(isOptional, unknownFields)

    companion object : ProtoAdapter<MapLayerForm>(
        FieldEncoding.LENGTH_DELIMITED, MapLayerForm::class, "type.googleapis.com/mobile.MapLayerForm", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<MapLayerForm> = this

        // Example: isOptional true costs 2 bytes, a key byte for tag 1 and a one-byte varint.
        // False adds nothing, matching encode.
        override fun encodedSize(value: MapLayerForm): Int {
            var size = value.unknownFields.size
            if (value.isOptional) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.isOptional)
            return size
        }

        override fun encode(writer: ProtoWriter, value: MapLayerForm) {
            if (value.isOptional) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isOptional)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: MapLayerForm) {
            writer.writeBytes(value.unknownFields)
            if (value.isOptional) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isOptional)
        }

        // Left false unless tag 1 appears, which is how an omitted flag decodes back to false.
        override fun decode(reader: ProtoReader): MapLayerForm {
            var isOptional: Boolean = false
            // The token ties this read to endMessageAndGetUnknownFields below. readUnknownField in
            // the loop stashes each unread field into the bytes that call returns, so the two
            // calls must stay paired around the loop.
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> isOptional = ProtoAdapter.BOOL.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return MapLayerForm(
                isOptional = isOptional,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: MapLayerForm): MapLayerForm = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
