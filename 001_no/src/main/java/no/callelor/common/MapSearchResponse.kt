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
import okio.ByteString

/**
 * The places a map search found.
 */
class MapSearchResponse(
    hits: List<MapSearchHit> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MapSearchResponse, Nothing>(ADAPTER, unknownFields) {
    val hits: List<MapSearchHit> = immutableCopyOf("hits", hits)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MapSearchResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (hits != other.hits) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + hits.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (hits.isNotEmpty()) result += """hits=${hits}"""
        return result.joinToString(prefix = "MapSearchResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        hits: List<MapSearchHit> = this.hits,
        unknownFields: ByteString = this.unknownFields
    ): MapSearchResponse = MapSearchResponse(hits, unknownFields)

    companion object : ProtoAdapter<MapSearchResponse>(
        FieldEncoding.LENGTH_DELIMITED, MapSearchResponse::class, "type.googleapis.com/mobile.MapSearchResponse", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<MapSearchResponse> = this

        override fun encodedSize(value: MapSearchResponse): Int {
            var size = value.unknownFields.size
            size += MapSearchHit.ADAPTER.asRepeated().encodedSizeWithTag(1, value.hits)
            return size
        }

        override fun encode(writer: ProtoWriter, value: MapSearchResponse) {
            MapSearchHit.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.hits)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: MapSearchResponse) {
            writer.writeBytes(value.unknownFields)
            MapSearchHit.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.hits)
        }

        override fun decode(reader: ProtoReader): MapSearchResponse {
            val hits = mutableListOf<MapSearchHit>()
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> hits.add(MapSearchHit.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            return MapSearchResponse(
                hits = hits,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: MapSearchResponse): MapSearchResponse = value.copy(
            hits = value.hits.redactElements(MapSearchHit.ADAPTER),
    unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
