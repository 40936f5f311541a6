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
 * A position from the machine GNSS receiver, sent by the native library.
 */
class PbLocation(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val altitude: Double = 0.0,
    val accuracy: Double = 0.0,
    val speed: Double = 0.0,
    val bearing: Double = 0.0,
    val time: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PbLocation, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PbLocation) return false
        if (unknownFields != other.unknownFields) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (altitude != other.altitude) return false
        if (accuracy != other.accuracy) return false
        if (speed != other.speed) return false
        if (bearing != other.bearing) return false
        if (time != other.time) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + latitude.hashCode()
            result = result * 37 + longitude.hashCode()
            result = result * 37 + altitude.hashCode()
            result = result * 37 + accuracy.hashCode()
            result = result * 37 + speed.hashCode()
            result = result * 37 + bearing.hashCode()
            result = result * 37 + time.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """latitude=${latitude}"""
        result += """longitude=${longitude}"""
        result += """altitude=${altitude}"""
        result += """accuracy=${accuracy}"""
        result += """speed=${speed}"""
        result += """bearing=${bearing}"""
        result += """time=${time}"""
        return result.joinToString(prefix = "PbLocation{", separator = ", ", postfix = "}")
    }

    fun copy(
        latitude: Double = this.latitude,
        longitude: Double = this.longitude,
        altitude: Double = this.altitude,
        accuracy: Double = this.accuracy,
        speed: Double = this.speed,
        bearing: Double = this.bearing,
        time: Long = this.time,
        unknownFields: ByteString = this.unknownFields
    ): PbLocation = PbLocation(latitude, longitude, altitude, accuracy, speed, bearing, time, unknownFields)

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
            if (!value.latitude.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.latitude)
            if (!value.longitude.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.longitude)
            if (!value.altitude.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.altitude)
            if (!value.accuracy.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.accuracy)
            if (!value.speed.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.speed)
            if (!value.bearing.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.bearing)
            if (value.time != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.time)
            return size
        }

        override fun encode(writer: ProtoWriter, value: PbLocation) {
            if (!value.latitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.latitude)
            if (!value.longitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.longitude)
            if (!value.altitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.altitude)
            if (!value.accuracy.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.accuracy)
            if (!value.speed.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.speed)
            if (!value.bearing.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.bearing)
            if (value.time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.time)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: PbLocation) {
            writer.writeBytes(value.unknownFields)
            if (value.time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.time)
            if (!value.bearing.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.bearing)
            if (!value.speed.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.speed)
            if (!value.accuracy.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.accuracy)
            if (!value.altitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.altitude)
            if (!value.longitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.longitude)
            if (!value.latitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.latitude)
        }

        override fun decode(reader: ProtoReader): PbLocation {
            var latitude: Double = 0.0
            var longitude: Double = 0.0
            var altitude: Double = 0.0
            var accuracy: Double = 0.0
            var speed: Double = 0.0
            var bearing: Double = 0.0
            var time: Long = 0L
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> latitude = ProtoAdapter.DOUBLE.decode(reader)
                    2 -> longitude = ProtoAdapter.DOUBLE.decode(reader)
                    3 -> altitude = ProtoAdapter.DOUBLE.decode(reader)
                    4 -> accuracy = ProtoAdapter.DOUBLE.decode(reader)
                    5 -> speed = ProtoAdapter.DOUBLE.decode(reader)
                    6 -> bearing = ProtoAdapter.DOUBLE.decode(reader)
                    7 -> time = ProtoAdapter.INT64.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return PbLocation(
                latitude = latitude,
                longitude = longitude,
                altitude = altitude,
                accuracy = accuracy,
                speed = speed,
                bearing = bearing,
                time = time,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: PbLocation): PbLocation = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
