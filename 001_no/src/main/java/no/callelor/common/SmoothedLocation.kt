/*
 * Carries one location sample as a protobuf message with four doubles under tags 1 to 4 and a text
 * under tag 5, which the companion adapter sizes, writes and reads. A double is left out when
 * equals(0.0) holds and the text when it is empty, so encodedSize and both encode overloads must
 * test the same conditions. Decoding starts from those defaults, keeps the last value of a
 * repeated tag and stores unknown tags for re-encoding.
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
 * The smoothed position, its accuracy, and a warning when the track looks wrong.
 */
class SmoothedLocation(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val accuracy: Double = 0.0,
    val warningLevel: Double = 0.0,
    val warningMessage: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SmoothedLocation, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not offered, so copy is the way to make a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Unknown bytes take part in the comparison, so a decoded instance with extra tags is not
     * equal to one built from the same five values.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SmoothedLocation) return false
        if (unknownFields != other.unknownFields) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (accuracy != other.accuracy) return false
        if (warningLevel != other.warningLevel) return false
        if (warningMessage != other.warningMessage) return false
        return true
    }

    /**
     * Double.hashCode depends on the exact bits of each value. The result is cached in the base
     * class field, where 0 means not yet computed.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + latitude.hashCode()
            result = result * 37 + longitude.hashCode()
            result = result * 37 + accuracy.hashCode()
            result = result * 37 + warningLevel.hashCode()
            result = result * 37 + warningMessage.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * All five fields print even at their defaults, and only the message text goes through
     * sanitize.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """latitude=${latitude}"""
        result += """longitude=${longitude}"""
        result += """accuracy=${accuracy}"""
        result += """warningLevel=${warningLevel}"""
        result += """warningMessage=${sanitize(warningMessage)}"""
        return result.joinToString(prefix = "SmoothedLocation{", separator = ", ", postfix = "}")
    }

    fun copy(
        latitude: Double = this.latitude,
        longitude: Double = this.longitude,
        accuracy: Double = this.accuracy,
        warningLevel: Double = this.warningLevel,
        warningMessage: String = this.warningMessage,
        unknownFields: ByteString = this.unknownFields
    ): SmoothedLocation = SmoothedLocation(latitude, longitude, accuracy, warningLevel, warningMessage, unknownFields)

    companion object : ProtoAdapter<SmoothedLocation>(
        FieldEncoding.LENGTH_DELIMITED, SmoothedLocation::class, "type.googleapis.com/mobile.SmoothedLocation", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<SmoothedLocation> = this

        override fun encodedSize(value: SmoothedLocation): Int {
            var size = value.unknownFields.size
            // Uses equals rather than ==. Under equals a negative zero does not equal 0.0, so -0.0
            // is still written and survives a round trip, while positive zero is dropped. Each
            // present double costs 9 bytes (one key byte and eight fixed bytes), so all four set
            // plus a 10-character ASCII message give 36 + 12 = 48.
            if (!value.latitude.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.latitude)
            if (!value.longitude.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.longitude)
            if (!value.accuracy.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.accuracy)
            if (!value.warningLevel.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.warningLevel)
            if (value.warningMessage != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.warningMessage)
            return size
        }

        override fun encode(writer: ProtoWriter, value: SmoothedLocation) {
            if (!value.latitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.latitude)
            if (!value.longitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.longitude)
            if (!value.accuracy.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.accuracy)
            if (!value.warningLevel.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.warningLevel)
            if (value.warningMessage != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.warningMessage)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: SmoothedLocation) {
            // Unknown bytes go in first so that, read front to back, they end up after the known
            // fields.
            writer.writeBytes(value.unknownFields)
            if (value.warningMessage != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.warningMessage)
            if (!value.warningLevel.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.warningLevel)
            if (!value.accuracy.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.accuracy)
            if (!value.longitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.longitude)
            if (!value.latitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.latitude)
        }

        // A latitude or longitude of 0 on the result cannot show whether the sender sent 0 or sent
        // nothing.
        override fun decode(reader: ProtoReader): SmoothedLocation {
            var latitude: Double = 0.0
            var longitude: Double = 0.0
            var accuracy: Double = 0.0
            var warningLevel: Double = 0.0
            var warningMessage: String = ""
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> latitude = ProtoAdapter.DOUBLE.decode(reader)
                    2 -> longitude = ProtoAdapter.DOUBLE.decode(reader)
                    3 -> accuracy = ProtoAdapter.DOUBLE.decode(reader)
                    4 -> warningLevel = ProtoAdapter.DOUBLE.decode(reader)
                    // The text is read as UTF-8, the string encoding protobuf uses.
                    5 -> warningMessage = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return SmoothedLocation(
                latitude = latitude,
                longitude = longitude,
                accuracy = accuracy,
                warningLevel = warningLevel,
                warningMessage = warningMessage,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: SmoothedLocation): SmoothedLocation = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // As a const in the companion it is stored as a static field of the message class, where
        // Java serialization reads the version id.
        private const val serialVersionUID: Long = 0L
    }
}
