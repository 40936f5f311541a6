/*
 * Describes an identify query as a proto3 message: the layer names to search, three doubles for a
 * position and the map width in metres, an integer srid, a simple flag, and the bytes of unknown
 * tags. The companion adapter sizes, writes and reads these values, skipping each field that holds
 * its proto3 default. encodedSize and both encoders must test the same defaults in the same way,
 * or the computed size would differ from the bytes written. Decoding starts from defaults,
 * overwrites the scalars as tags arrive, appends layer names, and keeps unknown tags for
 * re-encoding.
 */
package no.callelor.common

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Asks which features of the given layers lie under a point of the map view.
 */
class IdentifyRequest(
    listOfLayer: List<String> = emptyList(),
    val length: Double = 0.0,
    val height: Double = 0.0,
    val mapWidthInMeters: Double = 0.0,
    val srid: Int = 0,
    val simple: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<IdentifyRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Kept as an immutable copy, so the caller's list can change afterwards without altering the
     * request.
     */
    val listOfLayer: List<String> = immutableCopyOf("listOfLayer", listOfLayer)

    /**
     * No builder exists; use the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IdentifyRequest) return false
        // Unknown fields are checked before the known values, so extra tags alone make two
        // requests unequal.
        if (unknownFields != other.unknownFields) return false
        if (listOfLayer != other.listOfLayer) return false
        if (length != other.length) return false
        if (height != other.height) return false
        if (mapWidthInMeters != other.mapWidthInMeters) return false
        if (srid != other.srid) return false
        if (simple != other.simple) return false
        return true
    }

    override fun hashCode(): Int {
        // The base class caches the hash, and zero marks it as not yet computed, so a true zero
        // hash is worked out again on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + listOfLayer.hashCode()
            result = result * 37 + length.hashCode()
            result = result * 37 + height.hashCode()
            result = result * 37 + mapWidthInMeters.hashCode()
            result = result * 37 + srid.hashCode()
            result = result * 37 + simple.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The layer list is printed only when it is not empty, while the numbers and the flag
        // always appear, e.g. IdentifyRequest{length=0.0, height=0.0, mapWidthInMeters=0.0,
        // srid=0, simple=false} for all defaults.
        if (listOfLayer.isNotEmpty()) result += """listOfLayer=${sanitize(listOfLayer)}"""
        result += """length=${length}"""
        result += """height=${height}"""
        result += """mapWidthInMeters=${mapWidthInMeters}"""
        result += """srid=${srid}"""
        result += """simple=${simple}"""
        return result.joinToString(prefix = "IdentifyRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Unchanged arguments, the unknown bytes among them, carry over from this request.
     */
    fun copy(
        listOfLayer: List<String> = this.listOfLayer,
        length: Double = this.length,
        height: Double = this.height,
        mapWidthInMeters: Double = this.mapWidthInMeters,
        srid: Int = this.srid,
        simple: Boolean = this.simple,
        unknownFields: ByteString = this.unknownFields
    ): IdentifyRequest = IdentifyRequest(listOfLayer, length, height, mapWidthInMeters, srid, simple, unknownFields)

    companion object : ProtoAdapter<IdentifyRequest>(
        FieldEncoding.LENGTH_DELIMITED, IdentifyRequest::class, "type.googleapis.com/mobile.IdentifyRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<IdentifyRequest> = this

        override fun encodedSize(value: IdentifyRequest): Int {
            var size = value.unknownFields.size
            // Each layer name is a separate tag-1 record, so an empty list costs nothing.
            size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.listOfLayer)
            // equals is used rather than !=. On a Kotlin Double it compares like
            // java.lang.Double.equals, so -0.0 counts as non-default and is written with its sign
            // kept. A written double costs one key byte plus eight fixed bytes, nine in all.
            if (!value.length.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.length)
            if (!value.height.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.height)
            if (!value.mapWidthInMeters.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.mapWidthInMeters)
            // A srid of 300 costs one key byte plus a two-byte varint. A negative srid is
            // sign-extended to a ten-byte varint, eleven bytes in all.
            if (value.srid != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.srid)
            // Only true is written, as one key byte and one value byte, so false and absent decode
            // the same.
            if (value.simple) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.simple)
            return size
        }

        override fun encode(writer: ProtoWriter, value: IdentifyRequest) {
            // Fields are written in ascending tag order with the same default checks as
            // encodedSize.
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.listOfLayer)
            if (!value.length.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.length)
            if (!value.height.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.height)
            if (!value.mapWidthInMeters.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.mapWidthInMeters)
            if (value.srid != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.srid)
            if (value.simple) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.simple)
            // Unknown bytes follow the known fields, matching their share of encodedSize.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: IdentifyRequest) {
            writer.writeBytes(value.unknownFields)
            if (value.simple) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.simple)
            if (value.srid != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.srid)
            if (!value.mapWidthInMeters.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.mapWidthInMeters)
            if (!value.height.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.height)
            if (!value.length.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.length)
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.listOfLayer)
        }

        override fun decode(reader: ProtoReader): IdentifyRequest {
            val listOfLayer = mutableListOf<String>()
            var length: Double = 0.0
            var height: Double = 0.0
            var mapWidthInMeters: Double = 0.0
            var srid: Int = 0
            var simple: Boolean = false
            // The token must be passed back to endMessageAndGetUnknownFields, which closes this
            // message and returns the skipped tags.
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // Every tag-1 record appends, so layer order and duplicates are kept as sent.
                    1 -> listOfLayer.add(ProtoAdapter.STRING.decode(reader))
                    // For the scalar tags 2 to 6, a repeated tag overwrites the earlier value and
                    // the last one wins.
                    2 -> length = ProtoAdapter.DOUBLE.decode(reader)
                    3 -> height = ProtoAdapter.DOUBLE.decode(reader)
                    4 -> mapWidthInMeters = ProtoAdapter.DOUBLE.decode(reader)
                    5 -> srid = ProtoAdapter.INT32.decode(reader)
                    6 -> simple = ProtoAdapter.BOOL.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // Any field not present on the wire keeps the default it was initialised with above.
            return IdentifyRequest(
                listOfLayer = listOfLayer,
                length = length,
                height = height,
                mapWidthInMeters = mapWidthInMeters,
                srid = srid,
                simple = simple,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: IdentifyRequest): IdentifyRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
