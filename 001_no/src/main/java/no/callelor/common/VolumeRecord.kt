/*
 * Describes one volume entry as a proto3 message made of three strings, a double, a boolean and
 * four nested messages, and encodes and decodes itself through the adapter in its companion
 * object. Nested fields go through the VolumeCode, VolumeSegment and VolumeDetail adapters under
 * tags 4 to 7, each as a length-prefixed submessage, and are null when absent. Defaults are never
 * written: empty strings, a zero volume, false and null take no bytes and come back as those same
 * defaults on decode. Unknown tags survive a decode-encode round trip in unknownFields.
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
 * One volume of a report: species, assortment, quality, diameter class, section and volume.
 */
class VolumeRecord(
    val species: String = "",
    val assortmentName: String = "",
    val description: String = "",
    val quality: VolumeCode? = null,
    val diameterClass: VolumeCode? = null,
    val segment: VolumeSegment? = null,
    val detail: VolumeDetail? = null,
    val volume: Double = 0.0,
    /** The volume is a change to the assortment's reported volume, not its new total. */
    val isDeleted: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<VolumeRecord, Nothing>(ADAPTER, unknownFields) {
    /**
     * There is no builder, so derive changed records with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VolumeRecord) return false
        // Nested messages are compared with their own equals, and null matches only null; unknown
        // bytes must match as well.
        if (unknownFields != other.unknownFields) return false
        if (species != other.species) return false
        if (assortmentName != other.assortmentName) return false
        if (description != other.description) return false
        if (quality != other.quality) return false
        if (diameterClass != other.diameterClass) return false
        if (segment != other.segment) return false
        if (detail != other.detail) return false
        if (volume != other.volume) return false
        if (isDeleted != other.isDeleted) return false
        return true
    }

    override fun hashCode(): Int {
        // Computed once and stored in the inherited hashCode field, which is sound because every
        // property is a val; a computed 0 is never treated as cached.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + species.hashCode()
            result = result * 37 + assortmentName.hashCode()
            result = result * 37 + description.hashCode()
            // A null nested message adds 0 to the running hash before the next multiplication by
            // 37.
            result = result * 37 + (quality?.hashCode() ?: 0)
            result = result * 37 + (diameterClass?.hashCode() ?: 0)
            result = result * 37 + (segment?.hashCode() ?: 0)
            result = result * 37 + (detail?.hashCode() ?: 0)
            result = result * 37 + volume.hashCode()
            result = result * 37 + isDeleted.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """species=${sanitize(species)}"""
        result += """assortmentName=${sanitize(assortmentName)}"""
        result += """description=${sanitize(description)}"""
        // Null nested messages and a false isDeleted are left out of the text, while the three
        // strings and volume always appear.
        if (quality != null) result += """quality=${quality}"""
        if (diameterClass != null) result += """diameterClass=${diameterClass}"""
        if (segment != null) result += """segment=${segment}"""
        if (detail != null) result += """detail=${detail}"""
        result += """volume=${volume}"""
        if (isDeleted) result += """isDeleted=${isDeleted}"""
        return result.joinToString(prefix = "VolumeRecord{", separator = ", ", postfix = "}")
    }

    fun copy(
        species: String = this.species,
        assortmentName: String = this.assortmentName,
        description: String = this.description,
        quality: VolumeCode? = this.quality,
        diameterClass: VolumeCode? = this.diameterClass,
        segment: VolumeSegment? = this.segment,
        detail: VolumeDetail? = this.detail,
        volume: Double = this.volume,
        isDeleted: Boolean = this.isDeleted,
        unknownFields: ByteString = this.unknownFields
    ): VolumeRecord = VolumeRecord(species, assortmentName, description, quality, diameterClass, segment, detail, volume, isDeleted, unknownFields)

    companion object : ProtoAdapter<VolumeRecord>(
        FieldEncoding.LENGTH_DELIMITED, VolumeRecord::class, "type.googleapis.com/mobile.VolumeRecord", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<VolumeRecord> = this

        // Must mirror both encode methods condition for condition, because the forward writer uses
        // this size as the length prefix when the record is nested. A record with only species
        // "Pine" and volume 3.0 comes to 1+1+4 plus 1+8, which is 15 bytes.
        override fun encodedSize(value: VolumeRecord): Int {
            var size = value.unknownFields.size
            if (value.species != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.species)
            if (value.assortmentName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.assortmentName)
            if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.description)
            if (value.quality != null) size += VolumeCode.ADAPTER.encodedSizeWithTag(4, value.quality)
            if (value.diameterClass != null) size += VolumeCode.ADAPTER.encodedSizeWithTag(5, value.diameterClass)
            if (value.segment != null) size += VolumeSegment.ADAPTER.encodedSizeWithTag(6, value.segment)
            // A nested message costs its key byte, a varint length and its own encodedSize; a
            // VolumeDetail holding text "ab" is 4 bytes inside, so it adds 6 here.
            if (value.detail != null) size += VolumeDetail.ADAPTER.encodedSizeWithTag(7, value.detail)
            if (!value.volume.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(8, value.volume)
            // The boolean is written only when true, taking one key byte and one value byte.
            if (value.isDeleted) size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.isDeleted)
            return size
        }

        override fun encode(writer: ProtoWriter, value: VolumeRecord) {
            if (value.species != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.species)
            if (value.assortmentName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.assortmentName)
            if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
            if (value.quality != null) VolumeCode.ADAPTER.encodeWithTag(writer, 4, value.quality)
            if (value.diameterClass != null) VolumeCode.ADAPTER.encodeWithTag(writer, 5, value.diameterClass)
            if (value.segment != null) VolumeSegment.ADAPTER.encodeWithTag(writer, 6, value.segment)
            if (value.detail != null) VolumeDetail.ADAPTER.encodeWithTag(writer, 7, value.detail)
            if (!value.volume.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 8, value.volume)
            if (value.isDeleted) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.isDeleted)
            // Unknown bytes are appended after all known fields, the same place the reverse
            // encoder leaves them.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: VolumeRecord) {
            // Written first because the reverse writer prepends, so these bytes end up last, just
            // as in the forward encoder.
            writer.writeBytes(value.unknownFields)
            if (value.isDeleted) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.isDeleted)
            if (!value.volume.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 8, value.volume)
            if (value.detail != null) VolumeDetail.ADAPTER.encodeWithTag(writer, 7, value.detail)
            if (value.segment != null) VolumeSegment.ADAPTER.encodeWithTag(writer, 6, value.segment)
            if (value.diameterClass != null) VolumeCode.ADAPTER.encodeWithTag(writer, 5, value.diameterClass)
            if (value.quality != null) VolumeCode.ADAPTER.encodeWithTag(writer, 4, value.quality)
            if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
            if (value.assortmentName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.assortmentName)
            if (value.species != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.species)
        }

        override fun decode(reader: ProtoReader): VolumeRecord {
            var species: String = ""
            var assortmentName: String = ""
            var description: String = ""
            var quality: VolumeCode? = null
            var diameterClass: VolumeCode? = null
            var segment: VolumeSegment? = null
            var detail: VolumeDetail? = null
            var volume: Double = 0.0
            var isDeleted = false
            // The token marks where this message began, so endMessageAndGetUnknownFields can
            // return the unknown bytes collected since then.
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> species = ProtoAdapter.STRING.decode(reader)
                    2 -> assortmentName = ProtoAdapter.STRING.decode(reader)
                    3 -> description = ProtoAdapter.STRING.decode(reader)
                    // A repeated nested tag replaces the earlier submessage rather than merging
                    // with it.
                    4 -> quality = VolumeCode.ADAPTER.decode(reader)
                    5 -> diameterClass = VolumeCode.ADAPTER.decode(reader)
                    6 -> segment = VolumeSegment.ADAPTER.decode(reader)
                    7 -> detail = VolumeDetail.ADAPTER.decode(reader)
                    8 -> volume = ProtoAdapter.DOUBLE.decode(reader)
                    9 -> isDeleted = ProtoAdapter.BOOL.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // Fields never seen keep the defaults set above, so decoding zero bytes gives a record
            // equal to one built with no arguments.
            return VolumeRecord(
                species = species,
                assortmentName = assortmentName,
                description = description,
                quality = quality,
                diameterClass = diameterClass,
                segment = segment,
                detail = detail,
                volume = volume,
                isDeleted = isDeleted,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: VolumeRecord): VolumeRecord = value.copy(
            quality = value.quality?.let(VolumeCode.ADAPTER::redact),
    diameterClass = value.diameterClass?.let(VolumeCode.ADAPTER::redact),
    segment = value.segment?.let(VolumeSegment.ADAPTER::redact),
    detail = value.detail?.let(VolumeDetail.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
        )

        // Fixed serialization version for the Java-serializable message.
        private const val serialVersionUID: Long = 0L
    }
}
