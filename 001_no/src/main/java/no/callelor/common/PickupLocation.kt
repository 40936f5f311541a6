/*
 * Holds a latitude, a longitude and a name as an immutable proto3 message, and its companion
 * adapter sizes, writes and reads it with tags 1, 2 and 3. Coordinates travel as fixed 8-byte
 * doubles and the name as a length-prefixed string. A coordinate of exactly positive zero or an
 * empty name is left off the wire and decodes back to that default, so a point at 0,0 cannot be
 * told apart from one with no coordinates. Unknown tags are carried through as raw bytes.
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
 * Where the timber of an order is picked up (WGS84), and the name the crew knows it by.
 */
class PickupLocation(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val name: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PickupLocation, Nothing>(ADAPTER, unknownFields) {
    /**
     * Locations are made only through the constructor or copy, and newBuilder always throws.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PickupLocation) return false
        if (unknownFields != other.unknownFields) return false
        // Coordinates are compared as plain double values, and unknown bytes must also match for
        // two locations to be equal.
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Double.hashCode works from the bit pattern, so each coordinate feeds its exact bits
            // into the cached hash; a total of 0 is not cached and is recomputed.
            result = result * 37 + latitude.hashCode()
            result = result * 37 + longitude.hashCode()
            result = result * 37 + name.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """latitude=${latitude}"""
        result += """longitude=${longitude}"""
        result += """name=${sanitize(name)}"""
        return result.joinToString(prefix = "PickupLocation{", separator = ", ", postfix = "}")
    }

    fun copy(
        latitude: Double = this.latitude,
        longitude: Double = this.longitude,
        name: String = this.name,
        unknownFields: ByteString = this.unknownFields
    ): PickupLocation = PickupLocation(latitude, longitude, name, unknownFields)

    companion object : ProtoAdapter<PickupLocation>(
        FieldEncoding.LENGTH_DELIMITED, PickupLocation::class, "type.googleapis.com/mobile.PickupLocation", Syntax.PROTO_3, null, "mobile_viewmodels.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<PickupLocation> = this

        override fun encodedSize(value: PickupLocation): Int {
            var size = value.unknownFields.size
            // equals(0.0) compares the values as boxed doubles, so -0.0 does not match and is
            // still written; only positive zero is skipped. A set coordinate always costs 9 bytes,
            // a 1-byte tag plus 8 fixed bytes.
            if (!value.latitude.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.latitude)
            if (!value.longitude.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.longitude)
            // Example: name "Dam" adds 1 tag byte, 1 length byte and 3 bytes, which is 5, so a
            // location with both coordinates set and this name is 9 + 9 + 5 = 23 bytes plus any
            // unknown bytes.
            if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
            return size
        }

        override fun encode(writer: ProtoWriter, value: PickupLocation) {
            if (!value.latitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.latitude)
            if (!value.longitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.longitude)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
            // The unknown bytes follow tags 1 to 3 here, keeping the forward output in ascending
            // tag order.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: PickupLocation) {
            writer.writeBytes(value.unknownFields)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
            if (!value.longitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.longitude)
            if (!value.latitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.latitude)
        }

        override fun decode(reader: ProtoReader): PickupLocation {
            var latitude: Double = 0.0
            var longitude: Double = 0.0
            var name: String = ""
            val token = reader.beginMessage()
            while (true) {
                // The loop stops when nextTag returns -1, and a repeated tag overwrites its
                // earlier value, so the last coordinate read wins.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> latitude = ProtoAdapter.DOUBLE.decode(reader)
                    2 -> longitude = ProtoAdapter.DOUBLE.decode(reader)
                    3 -> name = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return PickupLocation(
                latitude = latitude,
                longitude = longitude,
                name = name,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: PickupLocation): PickupLocation = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // As a private const in the companion, this becomes a static field of the message class
        // and serves as its Java serialization version id.
        private const val serialVersionUID: Long = 0L
    }
}
