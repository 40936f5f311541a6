/*
 * Holds one position reading as an immutable protobuf message: eight doubles, a satellite count
 * and a fix-quality string. The companion object encodes and decodes it. Each field is written
 * only when it differs from zero or the empty string, and decode gives absent tags those same
 * defaults, so a latitude of exactly 0.0 looks the same as one never sent. Unknown bytes are kept
 * through decode and written back last. Java-style accessors and the parser property give the same
 * values and codec under other names.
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
 * A position from the GNSS receiver of the machine, sent by the native library: WGS84 degrees, metres,
 * speed in km/h, track in degrees, the satellites in use and the NMEA fix quality ("0" = no valid fix).
 */
class PbLocation(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val elevation: Double = 0.0,
    val accuracy: Double = 0.0,
    val altitude: Double = 0.0,
    val altitudeAccuracy: Double = 0.0,
    val speed: Double = 0.0,
    val track: Double = 0.0,
    val satellites: Int = 0,
    val fixQuality: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PbLocation, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so a changed reading has to come from copy or the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PbLocation) return false
        if (unknownFields != other.unknownFields) return false
        // The doubles are compared with primitive !=, so 0.0 and -0.0 count as equal, and a NaN
        // field makes a copy unequal to its source; the same instance still matches through the
        // identity check above.
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (elevation != other.elevation) return false
        if (accuracy != other.accuracy) return false
        if (altitude != other.altitude) return false
        if (altitudeAccuracy != other.altitudeAccuracy) return false
        if (speed != other.speed) return false
        if (track != other.track) return false
        if (satellites != other.satellites) return false
        if (fixQuality != other.fixQuality) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in super.hashCode, with 0 meaning not computed, and reused because
        // all fields are vals.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Double.hashCode works on the value's bit pattern, folding its 64 bits into 32.
            result = result * 37 + latitude.hashCode()
            result = result * 37 + longitude.hashCode()
            result = result * 37 + elevation.hashCode()
            result = result * 37 + accuracy.hashCode()
            result = result * 37 + altitude.hashCode()
            result = result * 37 + altitudeAccuracy.hashCode()
            result = result * 37 + speed.hashCode()
            result = result * 37 + track.hashCode()
            result = result * 37 + satellites.hashCode()
            result = result * 37 + fixQuality.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Prints all ten fields, zeros included; only fixQuality passes through sanitize.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """latitude=${latitude}"""
        result += """longitude=${longitude}"""
        result += """elevation=${elevation}"""
        result += """accuracy=${accuracy}"""
        result += """altitude=${altitude}"""
        result += """altitudeAccuracy=${altitudeAccuracy}"""
        result += """speed=${speed}"""
        result += """track=${track}"""
        result += """satellites=${satellites}"""
        result += """fixQuality=${sanitize(fixQuality)}"""
        return result.joinToString(prefix = "PbLocation{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so copy(speed = 0.0) changes only the speed
     * and keeps the other nine fields and the unknown bytes.
     */
    fun copy(
        latitude: Double = this.latitude,
        longitude: Double = this.longitude,
        elevation: Double = this.elevation,
        accuracy: Double = this.accuracy,
        altitude: Double = this.altitude,
        altitudeAccuracy: Double = this.altitudeAccuracy,
        speed: Double = this.speed,
        track: Double = this.track,
        satellites: Int = this.satellites,
        fixQuality: String = this.fixQuality,
        unknownFields: ByteString = this.unknownFields
    ): PbLocation = PbLocation(latitude, longitude, elevation, accuracy, altitude, altitudeAccuracy, speed, track, satellites, fixQuality, unknownFields)

    /**
     * Java-style accessor returning the property of the same name; all ten accessors below follow
     * this pattern.
     */
    fun latitude(): Double = latitude

    fun longitude(): Double = longitude

    fun elevation(): Double = elevation

    fun accuracy(): Double = accuracy

    fun altitude(): Double = altitude

    fun altitudeAccuracy(): Double = altitudeAccuracy

    fun speed(): Double = speed

    fun track(): Double = track

    fun satellites(): Int = satellites

    fun fixQuality(): String = fixQuality

    companion object : ProtoAdapter<PbLocation>(
        FieldEncoding.LENGTH_DELIMITED, PbLocation::class, "type.googleapis.com/mobile.PbLocation", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<PbLocation> = this

        /** The same adapter under the name some callers use. */
        val parser: ProtoAdapter<PbLocation> get() = this

        override fun encodedSize(value: PbLocation): Int {
            var size = value.unknownFields.size
            // Double.equals compares bit patterns, so 0.0 is skipped but -0.0 is written. Each
            // written double is a fixed 64-bit value, one key byte plus 8 data bytes, 9 in all,
            // whatever the number.
            if (!value.latitude.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.latitude)
            if (!value.longitude.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.longitude)
            if (!value.elevation.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.elevation)
            if (!value.accuracy.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.accuracy)
            if (!value.altitude.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.altitude)
            if (!value.altitudeAccuracy.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.altitudeAccuracy)
            if (!value.speed.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(7, value.speed)
            if (!value.track.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(8, value.track)
            // satellites is an int32 varint. 12 costs one key byte and one data byte, and a
            // negative count takes ten data bytes.
            if (value.satellites != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.satellites)
            // Tag 10 still fits in a one-byte key, (10 shl 3) or 2 = 82, so "abc" costs 1 + 1 + 3
            // = 5 bytes.
            if (value.fixQuality != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.fixQuality)
            return size
        }

        /**
         * Must make the same skip decisions as encodedSize, field by field, or the length an
         * enclosing message writes for this one would be wrong.
         */
        override fun encode(writer: ProtoWriter, value: PbLocation) {
            if (!value.latitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.latitude)
            if (!value.longitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.longitude)
            if (!value.elevation.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.elevation)
            if (!value.accuracy.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.accuracy)
            if (!value.altitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.altitude)
            if (!value.altitudeAccuracy.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.altitudeAccuracy)
            if (!value.speed.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.speed)
            if (!value.track.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 8, value.track)
            if (value.satellites != 0) ProtoAdapter.INT32.encodeWithTag(writer, 9, value.satellites)
            if (value.fixQuality != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.fixQuality)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: PbLocation) {
            // Unknown bytes go in first and the fields follow from tag 10 down, so the output has
            // the same order as the forward writer's.
            writer.writeBytes(value.unknownFields)
            if (value.fixQuality != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.fixQuality)
            if (value.satellites != 0) ProtoAdapter.INT32.encodeWithTag(writer, 9, value.satellites)
            if (!value.track.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 8, value.track)
            if (!value.speed.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.speed)
            if (!value.altitudeAccuracy.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.altitudeAccuracy)
            if (!value.altitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.altitude)
            if (!value.accuracy.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.accuracy)
            if (!value.elevation.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.elevation)
            if (!value.longitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.longitude)
            if (!value.latitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.latitude)
        }

        override fun decode(reader: ProtoReader): PbLocation {
            var latitude: Double = 0.0
            var longitude: Double = 0.0
            var elevation: Double = 0.0
            var accuracy: Double = 0.0
            var altitude: Double = 0.0
            var altitudeAccuracy: Double = 0.0
            var speed: Double = 0.0
            var track: Double = 0.0
            var satellites: Int = 0
            var fixQuality: String = ""
            // The token must reach endMessageAndGetUnknownFields after the loop, or the reader
            // cannot close this message.
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // Each double is read as a fixed 64-bit little-endian value; if a tag repeats,
                    // the last reading wins.
                    1 -> latitude = ProtoAdapter.DOUBLE.decode(reader)
                    2 -> longitude = ProtoAdapter.DOUBLE.decode(reader)
                    3 -> elevation = ProtoAdapter.DOUBLE.decode(reader)
                    4 -> accuracy = ProtoAdapter.DOUBLE.decode(reader)
                    5 -> altitude = ProtoAdapter.DOUBLE.decode(reader)
                    6 -> altitudeAccuracy = ProtoAdapter.DOUBLE.decode(reader)
                    7 -> speed = ProtoAdapter.DOUBLE.decode(reader)
                    8 -> track = ProtoAdapter.DOUBLE.decode(reader)
                    // Read as a signed 32-bit varint, so a negative count from the peer is kept as
                    // it is.
                    9 -> satellites = ProtoAdapter.INT32.decode(reader)
                    // Kept as received; any text is accepted.
                    10 -> fixQuality = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // Tags that never appeared leave their field at 0.0, 0 or empty, the same values the
            // encoders skip.
            return PbLocation(
                latitude = latitude,
                longitude = longitude,
                elevation = elevation,
                accuracy = accuracy,
                altitude = altitude,
                altitudeAccuracy = altitudeAccuracy,
                speed = speed,
                track = track,
                satellites = satellites,
                fixQuality = fixQuality,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: PbLocation): PbLocation = value.copy(
            unknownFields = ByteString.EMPTY
        )

        /**
         * Becomes the class's static serialVersionUID, used by Java serialisation.
         */
        private const val serialVersionUID: Long = 0L
    }
}
