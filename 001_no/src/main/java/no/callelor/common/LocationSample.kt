/*
 * Packs a GNSS fix as ten proto3 double fields, tags 1 to 10 in constructor order, and converts it
 * to and from bytes through the Wire adapter in its companion. Each double travels as a fixed
 * 8-byte value behind a one-byte tag, and a field equal to 0.0 is left out. A reader therefore
 * gets 0.0 back both for a real zero and for a missing field. Unrecognised tags are kept as
 * unknown bytes and written again after the known fields, and redaction drops only those bytes.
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
 * One GNSS position to feed to the smoothing filter.
 */
class LocationSample(
    val epochSeconds: Double = 0.0,
    val lat: Double = 0.0,
    val long: Double = 0.0,
    val altitude: Double = 0.0,
    val speed: Double = 0.0,
    val speedAccuracy: Double = 0.0,
    val direction: Double = 0.0,
    val directionAccuracy: Double = 0.0,
    val horizontalAccuracy: Double = 0.0,
    val verticalAccuracy: Double = 0.0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LocationSample, Nothing>(ADAPTER, unknownFields) {
    /**
     * There is no builder; the call always throws, so samples come from the constructor or from
     * copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Checks unknown bytes first, then all ten coordinates and accuracies one by one; any single
     * difference makes the samples unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LocationSample) return false
        if (unknownFields != other.unknownFields) return false
        if (epochSeconds != other.epochSeconds) return false
        if (lat != other.lat) return false
        if (long != other.long) return false
        if (altitude != other.altitude) return false
        if (speed != other.speed) return false
        if (speedAccuracy != other.speedAccuracy) return false
        if (direction != other.direction) return false
        if (directionAccuracy != other.directionAccuracy) return false
        if (horizontalAccuracy != other.horizontalAccuracy) return false
        if (verticalAccuracy != other.verticalAccuracy) return false
        return true
    }

    /**
     * Combines unknownFields and the ten doubles, in declaration order, with the factor 37. It
     * caches the result in the base class, where 0 means not yet cached.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + epochSeconds.hashCode()
            result = result * 37 + lat.hashCode()
            result = result * 37 + long.hashCode()
            result = result * 37 + altitude.hashCode()
            result = result * 37 + speed.hashCode()
            result = result * 37 + speedAccuracy.hashCode()
            result = result * 37 + direction.hashCode()
            result = result * 37 + directionAccuracy.hashCode()
            result = result * 37 + horizontalAccuracy.hashCode()
            result = result * 37 + verticalAccuracy.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Every field is printed, zeros included, so the text always lists all ten values.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """epochSeconds=${epochSeconds}"""
        result += """lat=${lat}"""
        result += """long=${long}"""
        result += """altitude=${altitude}"""
        result += """speed=${speed}"""
        result += """speedAccuracy=${speedAccuracy}"""
        result += """direction=${direction}"""
        result += """directionAccuracy=${directionAccuracy}"""
        result += """horizontalAccuracy=${horizontalAccuracy}"""
        result += """verticalAccuracy=${verticalAccuracy}"""
        return result.joinToString(prefix = "LocationSample{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new sample with the given fields replaced; unnamed fields, including the unknown
     * bytes, carry over unchanged.
     */
    fun copy(
        epochSeconds: Double = this.epochSeconds,
        lat: Double = this.lat,
        long: Double = this.long,
        altitude: Double = this.altitude,
        speed: Double = this.speed,
        speedAccuracy: Double = this.speedAccuracy,
        direction: Double = this.direction,
        directionAccuracy: Double = this.directionAccuracy,
        horizontalAccuracy: Double = this.horizontalAccuracy,
        verticalAccuracy: Double = this.verticalAccuracy,
        unknownFields: ByteString = this.unknownFields
    ): LocationSample = LocationSample(epochSeconds, lat, long, altitude, speed, speedAccuracy, direction, directionAccuracy, horizontalAccuracy, verticalAccuracy, unknownFields)

    companion object : ProtoAdapter<LocationSample>(
        FieldEncoding.LENGTH_DELIMITED, LocationSample::class, "type.googleapis.com/mobile.LocationSample", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<LocationSample> = this

        override fun encodedSize(value: LocationSample): Int {
            var size = value.unknownFields.size
            // Every non-default double costs 9 bytes: one tag byte, since tags 1 to 10 fit in a
            // single byte, plus 8 fixed bytes. A sample with all ten set is 90 bytes plus unknown
            // fields, and one with only lat and long set is 18. Double.equals treats -0.0 as
            // different from 0.0, so a negative zero is still written and its sign survives
            // decoding.
            if (!value.epochSeconds.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.epochSeconds)
            if (!value.lat.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.lat)
            if (!value.long.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.long)
            if (!value.altitude.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.altitude)
            if (!value.speed.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.speed)
            if (!value.speedAccuracy.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.speedAccuracy)
            if (!value.direction.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(7, value.direction)
            if (!value.directionAccuracy.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(8, value.directionAccuracy)
            if (!value.horizontalAccuracy.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(9, value.horizontalAccuracy)
            if (!value.verticalAccuracy.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(10, value.verticalAccuracy)
            return size
        }

        override fun encode(writer: ProtoWriter, value: LocationSample) {
            // Writes tags in ascending order 1 to 10, skipping zeros, then the unknown bytes.
            // encodedSize must list the same conditions or the length prefix would disagree with
            // the bytes.
            if (!value.epochSeconds.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.epochSeconds)
            if (!value.lat.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.lat)
            if (!value.long.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.long)
            if (!value.altitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.altitude)
            if (!value.speed.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.speed)
            if (!value.speedAccuracy.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.speedAccuracy)
            if (!value.direction.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.direction)
            if (!value.directionAccuracy.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 8, value.directionAccuracy)
            if (!value.horizontalAccuracy.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 9, value.horizontalAccuracy)
            if (!value.verticalAccuracy.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 10, value.verticalAccuracy)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: LocationSample) {
            writer.writeBytes(value.unknownFields)
            // Descends from tag 10 to 1 after the unknown bytes so that, once the buffer is read
            // front to back, the layout equals the forward writer's.
            if (!value.verticalAccuracy.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 10, value.verticalAccuracy)
            if (!value.horizontalAccuracy.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 9, value.horizontalAccuracy)
            if (!value.directionAccuracy.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 8, value.directionAccuracy)
            if (!value.direction.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.direction)
            if (!value.speedAccuracy.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.speedAccuracy)
            if (!value.speed.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.speed)
            if (!value.altitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.altitude)
            if (!value.long.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.long)
            if (!value.lat.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.lat)
            if (!value.epochSeconds.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.epochSeconds)
        }

        // Every field starts at 0.0, so any tag missing from the input leaves that field at zero.
        override fun decode(reader: ProtoReader): LocationSample {
            var epochSeconds: Double = 0.0
            var lat: Double = 0.0
            var long: Double = 0.0
            var altitude: Double = 0.0
            var speed: Double = 0.0
            var speedAccuracy: Double = 0.0
            var direction: Double = 0.0
            var directionAccuracy: Double = 0.0
            var horizontalAccuracy: Double = 0.0
            var verticalAccuracy: Double = 0.0
            val token = reader.beginMessage()
            while (true) {
                // nextTag returns -1 at the end of the message. A tag seen twice keeps its later
                // value, and tags above 10 or otherwise unknown are buffered as unknown fields.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // ProtoAdapter.DOUBLE reads the 8-byte little-endian fixed64 value that encode
                    // wrote.
                    1 -> epochSeconds = ProtoAdapter.DOUBLE.decode(reader)
                    2 -> lat = ProtoAdapter.DOUBLE.decode(reader)
                    3 -> long = ProtoAdapter.DOUBLE.decode(reader)
                    4 -> altitude = ProtoAdapter.DOUBLE.decode(reader)
                    5 -> speed = ProtoAdapter.DOUBLE.decode(reader)
                    6 -> speedAccuracy = ProtoAdapter.DOUBLE.decode(reader)
                    7 -> direction = ProtoAdapter.DOUBLE.decode(reader)
                    8 -> directionAccuracy = ProtoAdapter.DOUBLE.decode(reader)
                    9 -> horizontalAccuracy = ProtoAdapter.DOUBLE.decode(reader)
                    10 -> verticalAccuracy = ProtoAdapter.DOUBLE.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return LocationSample(
                epochSeconds = epochSeconds,
                lat = lat,
                long = long,
                altitude = altitude,
                speed = speed,
                speedAccuracy = speedAccuracy,
                direction = direction,
                directionAccuracy = directionAccuracy,
                horizontalAccuracy = horizontalAccuracy,
                verticalAccuracy = verticalAccuracy,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: LocationSample): LocationSample = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // Serial form identifier for Java serialization of the sample.
        private const val serialVersionUID: Long = 0L
    }
}
