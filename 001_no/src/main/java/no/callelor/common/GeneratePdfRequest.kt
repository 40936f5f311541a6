/*
 * Bundles the inputs of a PDF request into one protobuf message with a companion adapter: a
 * feature, two strings, and a latitude and longitude. The feature is a nested message that is
 * written only when present; its own adapter sizes, writes, reads and redacts it. Each double is
 * skipped on the wire when it equals 0.0 under Double.equals, so a zero position is never sent and
 * decodes back as 0.0. Decoding keeps unknown tags as bytes, and every encode path writes them
 * back out.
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
 * Makes the PDF report of a feature; the position is the map centre to draw, 0 for none.
 */
class GeneratePdfRequest(
    val feature: FeatureBundle? = null,
    val collectionName: String = "",
    val organizationNumber: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GeneratePdfRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported; copy is the way to change a field.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GeneratePdfRequest) return false
        if (unknownFields != other.unknownFields) return false
        // The nested feature is compared with FeatureBundle's own equals; null equals only null.
        if (feature != other.feature) return false
        if (collectionName != other.collectionName) return false
        if (organizationNumber != other.organizationNumber) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // An absent feature adds 0 to the hash, and the doubles use Double.hashCode.
            result = result * 37 + (feature?.hashCode() ?: 0)
            result = result * 37 + collectionName.hashCode()
            result = result * 37 + organizationNumber.hashCode()
            result = result * 37 + latitude.hashCode()
            result = result * 37 + longitude.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The feature is printed through its own toString only when present, while the position is
        // always printed, even at 0.0.
        if (feature != null) result += """feature=${feature}"""
        result += """collectionName=${sanitize(collectionName)}"""
        result += """organizationNumber=${sanitize(organizationNumber)}"""
        result += """latitude=${latitude}"""
        result += """longitude=${longitude}"""
        return result.joinToString(prefix = "GeneratePdfRequest{", separator = ", ", postfix = "}")
    }

    /**
     * copy keeps the unknown bytes and every field not passed, so a changed request still carries
     * what decoding could not read.
     */
    fun copy(
        feature: FeatureBundle? = this.feature,
        collectionName: String = this.collectionName,
        organizationNumber: String = this.organizationNumber,
        latitude: Double = this.latitude,
        longitude: Double = this.longitude,
        unknownFields: ByteString = this.unknownFields
    ): GeneratePdfRequest = GeneratePdfRequest(feature, collectionName, organizationNumber, latitude, longitude, unknownFields)

    companion object : ProtoAdapter<GeneratePdfRequest>(
        FieldEncoding.LENGTH_DELIMITED, GeneratePdfRequest::class, "type.googleapis.com/mobile.GeneratePdfRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<GeneratePdfRequest> = this

        /** The same adapter under the name some callers use. */
        val marshaller: ProtoAdapter<GeneratePdfRequest> get() = this

        override fun encodedSize(value: GeneratePdfRequest): Int {
            var size = value.unknownFields.size
            // A present feature adds its key, a length prefix and its own encodedSize, so even an
            // empty FeatureBundle adds 2 bytes; null and empty therefore differ on the wire.
            if (value.feature != null) size += FeatureBundle.ADAPTER.encodedSizeWithTag(1, value.feature)
            if (value.collectionName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.collectionName)
            if (value.organizationNumber != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.organizationNumber)
            // Double.equals tells -0.0 from 0.0, so -0.0 is written while 0.0 is not. Each written
            // double costs 9 bytes, one key byte and eight fixed bytes; e.g. latitude 59.9 with
            // longitude 0.0 adds 9.
            if (!value.latitude.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.latitude)
            if (!value.longitude.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.longitude)
            return size
        }

        override fun encode(writer: ProtoWriter, value: GeneratePdfRequest) {
            if (value.feature != null) FeatureBundle.ADAPTER.encodeWithTag(writer, 1, value.feature)
            if (value.collectionName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.collectionName)
            if (value.organizationNumber != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.organizationNumber)
            if (!value.latitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.latitude)
            if (!value.longitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.longitude)
            // Unknown bytes go last, after every known field, so unread tags survive a decode and
            // re-encode.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: GeneratePdfRequest) {
            writer.writeBytes(value.unknownFields)
            if (!value.longitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.longitude)
            if (!value.latitude.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.latitude)
            if (value.organizationNumber != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.organizationNumber)
            if (value.collectionName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.collectionName)
            if (value.feature != null) FeatureBundle.ADAPTER.encodeWithTag(writer, 1, value.feature)
        }

        override fun decode(reader: ProtoReader): GeneratePdfRequest {
            // Every field starts at its default, so a tag missing from the input leaves null, an
            // empty string or 0.0.
            var feature: FeatureBundle? = null
            var collectionName: String = ""
            var organizationNumber: String = ""
            var latitude: Double = 0.0
            var longitude: Double = 0.0
            // beginMessage and endMessageAndGetUnknownFields must pair through this token; tags
            // other than 1 to 5 are read into the unknown bytes.
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // A second tag-1 record replaces the first feature instead of merging with it.
                    1 -> feature = FeatureBundle.ADAPTER.decode(reader)
                    2 -> collectionName = ProtoAdapter.STRING.decode(reader)
                    3 -> organizationNumber = ProtoAdapter.STRING.decode(reader)
                    4 -> latitude = ProtoAdapter.DOUBLE.decode(reader)
                    5 -> longitude = ProtoAdapter.DOUBLE.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return GeneratePdfRequest(
                feature = feature,
                collectionName = collectionName,
                organizationNumber = organizationNumber,
                latitude = latitude,
                longitude = longitude,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: GeneratePdfRequest): GeneratePdfRequest = value.copy(
            feature = value.feature?.let(FeatureBundle.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
