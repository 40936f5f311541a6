/*
 * Defines a proto3 message for one production file matched against an order. It has eight scalar
 * fields (names, code, texts, a ResultStatus and a volume) and four repeated lists of VolumeRecord
 * messages, plus its Wire adapter in the companion object. Non-null strings, the status and the
 * volume are written only when non-default, note and subtitle whenever they are non-null, and each
 * list as one tag-prefixed element per record. decode fills locals and mutable lists as tags
 * arrive, then the constructor passes the lists through immutableCopyOf. redact recurses into
 * every list through VolumeRecord's adapter.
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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A production file matched against an order: the matched assortment, the outcome, and the volume records\n(as matched, as now reported, as first reported, and all of them).
 */
class AssortmentMatch(
    val name: String = "",
    val code: String = "",
    val note: String? = null,
    val description: String = "",
    val status: ResultStatus = ResultStatus.RESULT_STATUS_UNKNOWN,
    val volume: Double = 0.0,
    val title: String = "",
    val subtitle: String? = null,
    records: List<VolumeRecord> = emptyList(),
    currentRecords: List<VolumeRecord> = emptyList(),
    originalRecords: List<VolumeRecord> = emptyList(),
    allRecords: List<VolumeRecord> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AssortmentMatch, Nothing>(ADAPTER, unknownFields) {
    /**
     * Each list parameter is kept through Wire's immutableCopyOf, labelled with the field name,
     * instead of being stored as passed. decode hands in mutable lists, and copy sends the current
     * lists back through the same step.
     */
    val records: List<VolumeRecord> = immutableCopyOf("records", records)

    val currentRecords: List<VolumeRecord> = immutableCopyOf("currentRecords", currentRecords)

    val originalRecords: List<VolumeRecord> = immutableCopyOf("originalRecords", originalRecords)

    val allRecords: List<VolumeRecord> = immutableCopyOf("allRecords", allRecords)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Compares unknownFields first, then every field in declaration order, with lists compared
     * element by element. Returns false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AssortmentMatch) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (code != other.code) return false
        if (note != other.note) return false
        if (description != other.description) return false
        if (status != other.status) return false
        if (volume != other.volume) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (records != other.records) return false
        if (currentRecords != other.currentRecords) return false
        if (originalRecords != other.originalRecords) return false
        if (allRecords != other.allRecords) return false
        return true
    }

    /**
     * Cached like the other messages: 0 means not yet computed, and a null note or subtitle
     * contributes 0. Each step is result * 37 + the next field's hash, so hashing the four lists
     * costs work only on the first call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + code.hashCode()
            result = result * 37 + (note?.hashCode() ?: 0)
            result = result * 37 + description.hashCode()
            result = result * 37 + status.hashCode()
            result = result * 37 + volume.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + (subtitle?.hashCode() ?: 0)
            result = result * 37 + records.hashCode()
            result = result * 37 + currentRecords.hashCode()
            result = result * 37 + originalRecords.hashCode()
            result = result * 37 + allRecords.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """name=${sanitize(name)}"""
        result += """code=${sanitize(code)}"""
        // Null strings and empty lists are left out of the text, while every other field always
        // appears. An empty message still shows name, code, description, status, volume and title.
        if (note != null) result += """note=${sanitize(note)}"""
        result += """description=${sanitize(description)}"""
        result += """status=${status}"""
        result += """volume=${volume}"""
        result += """title=${sanitize(title)}"""
        if (subtitle != null) result += """subtitle=${sanitize(subtitle)}"""
        if (records.isNotEmpty()) result += """records=${records}"""
        if (currentRecords.isNotEmpty()) result += """currentRecords=${currentRecords}"""
        if (originalRecords.isNotEmpty()) result += """originalRecords=${originalRecords}"""
        if (allRecords.isNotEmpty()) result += """allRecords=${allRecords}"""
        return result.joinToString(prefix = "AssortmentMatch{", separator = ", ", postfix = "}")
    }

    /**
     * Every argument defaults to the current value, so copy(volume = 3.0) changes only the volume
     * and carries over the lists and unknownFields.
     */
    fun copy(
        name: String = this.name,
        code: String = this.code,
        note: String? = this.note,
        description: String = this.description,
        status: ResultStatus = this.status,
        volume: Double = this.volume,
        title: String = this.title,
        subtitle: String? = this.subtitle,
        records: List<VolumeRecord> = this.records,
        currentRecords: List<VolumeRecord> = this.currentRecords,
        originalRecords: List<VolumeRecord> = this.originalRecords,
        allRecords: List<VolumeRecord> = this.allRecords,
        unknownFields: ByteString = this.unknownFields
    ): AssortmentMatch = AssortmentMatch(name, code, note, description, status, volume, title, subtitle, records, currentRecords, originalRecords, allRecords, unknownFields)

    /** True when the match names both the assortment and its code. */
    fun isFullyNamed(): Boolean = name.isNotBlank() && code.isNotBlank()

    /**
     * Function form of the description property, returning the same value. status() and volume()
     * below do the same for their fields.
     */
    fun description(): String = description

    fun status(): ResultStatus = status

    fun volume(): Double = volume

    /** The records grouped by assortment name, in the order they first appear. */
    fun groups(): Map<String, List<VolumeRecord>> = records.groupBy { it.assortmentName }

    companion object : ProtoAdapter<AssortmentMatch>(
        FieldEncoding.LENGTH_DELIMITED, AssortmentMatch::class, "type.googleapis.com/mobile.AssortmentMatch", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<AssortmentMatch> = this

        /** The same adapter under the name some callers use. */
        val serializer: ProtoAdapter<AssortmentMatch> get() = this

        override fun encodedSize(value: AssortmentMatch): Int {
            var size = value.unknownFields.size
            if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
            if (value.code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.code)
            // note and subtitle are checked against null, not against the empty string. A note of
            // "" still costs a key byte and a zero length byte, and it decodes back as "" rather
            // than null, which keeps set-but-empty apart from unset.
            if (value.note != null) size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.note)
            if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.description)
            // RESULT_STATUS_UNKNOWN is the default and is not written by either encoder, so it
            // reads back the same as an absent tag 5.
            if (value.status != ResultStatus.RESULT_STATUS_UNKNOWN) size += ResultStatus.ADAPTER.encodedSizeWithTag(5, value.status)
            if (!value.volume.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.volume)
            if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.title)
            if (value.subtitle != null) size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.subtitle)
            // Repeated message fields have no emptiness check: an empty list adds 0. Each record
            // adds a one-byte key (tags 9 to 12 all fit in one byte), its length as a varint and
            // its own encoded size.
            size += VolumeRecord.ADAPTER.asRepeated().encodedSizeWithTag(9, value.records)
            size += VolumeRecord.ADAPTER.asRepeated().encodedSizeWithTag(10, value.currentRecords)
            size += VolumeRecord.ADAPTER.asRepeated().encodedSizeWithTag(11, value.originalRecords)
            size += VolumeRecord.ADAPTER.asRepeated().encodedSizeWithTag(12, value.allRecords)
            return size
        }

        override fun encode(writer: ProtoWriter, value: AssortmentMatch) {
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.code)
            if (value.note != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.note)
            if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.description)
            // These conditions must match encodedSize line for line, because that size becomes
            // this message's length prefix when it is nested inside another message.
            if (value.status != ResultStatus.RESULT_STATUS_UNKNOWN) ResultStatus.ADAPTER.encodeWithTag(writer, 5, value.status)
            if (!value.volume.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.volume)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.title)
            if (value.subtitle != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.subtitle)
            // Records go out in list order, one tag 9 element each. decode appends them in the
            // order read, so the order survives a round trip.
            VolumeRecord.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.records)
            VolumeRecord.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.currentRecords)
            VolumeRecord.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.originalRecords)
            VolumeRecord.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.allRecords)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: AssortmentMatch) {
            // Unknown fields go in first so that they end up after every known field in the
            // finished buffer, matching the forward encoder's layout.
            writer.writeBytes(value.unknownFields)
            VolumeRecord.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.allRecords)
            VolumeRecord.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.originalRecords)
            VolumeRecord.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.currentRecords)
            VolumeRecord.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.records)
            if (value.subtitle != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.subtitle)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.title)
            if (!value.volume.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.volume)
            if (value.status != ResultStatus.RESULT_STATUS_UNKNOWN) ResultStatus.ADAPTER.encodeWithTag(writer, 5, value.status)
            if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.description)
            if (value.note != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.note)
            if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.code)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        }

        override fun decode(reader: ProtoReader): AssortmentMatch {
            var name: String = ""
            var code: String = ""
            var note: String? = null
            var description: String = ""
            var status: ResultStatus = ResultStatus.RESULT_STATUS_UNKNOWN
            var volume: Double = 0.0
            var title: String = ""
            var subtitle: String? = null
            // The lists start empty and grow by one element per tag occurrence. Records for one
            // tag may be spread through the stream and still end up in a single list.
            val records = mutableListOf<VolumeRecord>()
            val currentRecords = mutableListOf<VolumeRecord>()
            val originalRecords = mutableListOf<VolumeRecord>()
            val allRecords = mutableListOf<VolumeRecord>()
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> name = ProtoAdapter.STRING.decode(reader)
                    2 -> code = ProtoAdapter.STRING.decode(reader)
                    3 -> note = ProtoAdapter.STRING.decode(reader)
                    4 -> description = ProtoAdapter.STRING.decode(reader)
                    // A status number that ResultStatus does not know throws
                    // EnumConstantNotFoundException. It is caught and stored as an unknown varint
                    // under tag 5, so status stays RESULT_STATUS_UNKNOWN while the number is
                    // written back unchanged on encode. Example: a wire value of 42 reads as
                    // unknown yet re-encodes as tag 5 with 42.
                    5 -> try {
                        status = ResultStatus.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    6 -> volume = ProtoAdapter.DOUBLE.decode(reader)
                    7 -> title = ProtoAdapter.STRING.decode(reader)
                    8 -> subtitle = ProtoAdapter.STRING.decode(reader)
                    9 -> records.add(VolumeRecord.ADAPTER.decode(reader))
                    10 -> currentRecords.add(VolumeRecord.ADAPTER.decode(reader))
                    11 -> originalRecords.add(VolumeRecord.ADAPTER.decode(reader))
                    12 -> allRecords.add(VolumeRecord.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            // Any field the stream did not set keeps the default assigned above. For example, a
            // stream holding only tag 6 with 2.5 gives a match with volume 2.5, empty strings,
            // null note and subtitle, UNKNOWN status and four empty lists.
            return AssortmentMatch(
                name = name,
                code = code,
                note = note,
                description = description,
                status = status,
                volume = volume,
                title = title,
                subtitle = subtitle,
                records = records,
                currentRecords = currentRecords,
                originalRecords = originalRecords,
                allRecords = allRecords,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: AssortmentMatch): AssortmentMatch = value.copy(
            records = value.records.redactElements(VolumeRecord.ADAPTER),
    currentRecords = value.currentRecords.redactElements(VolumeRecord.ADAPTER),
    originalRecords = value.originalRecords.redactElements(VolumeRecord.ADAPTER),
    allRecords = value.allRecords.redactElements(VolumeRecord.ADAPTER),
    unknownFields = ByteString.EMPTY
        )

        /**
         * Java serialization version. As a const in the companion it is compiled to a static field
         * of AssortmentMatch.
         */
        private const val serialVersionUID: Long = 0L
    }
}
