/*
 * Defines an immutable proto3 message with two optional nested messages, IdentifyCandidate and
 * IdentifiedFeature, and two string-to-string maps, with its companion serving as the Wire
 * ProtoAdapter. The maps are written through lazily built map adapters as one tagged record per
 * entry. Decode gathers those records back into mutable maps, which the constructor then stores
 * through immutableCopyOf. Nested messages are sized, written, read and redacted by their own
 * adapters, and redaction passes both maps through as they are.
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
import okio.ByteString

/**
 * Asks for the attribute values of a new feature made from an identified one.
 */
class CreateFeatureDefaultsInput(
    val candidate: IdentifyCandidate? = null,
    val request: IdentifiedFeature? = null,
    defaults: Map<String, String> = emptyMap(),
    properties: Map<String, String> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CreateFeatureDefaultsInput, Nothing>(ADAPTER, unknownFields) {
    /**
     * The constructor argument is stored through immutableCopyOf, so decode can hand in the
     * mutable map it filled.
     */
    val defaults: Map<String, String> = immutableCopyOf("defaults", defaults)

    val properties: Map<String, String> = immutableCopyOf("properties", properties)

    /**
     * Always throws; derive changed instances with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreateFeatureDefaultsInput) return false
        if (unknownFields != other.unknownFields) return false
        if (candidate != other.candidate) return false
        if (request != other.request) return false
        // Maps compare by entries, so insertion order does not affect equality.
        if (defaults != other.defaults) return false
        if (properties != other.properties) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Absent nested messages contribute 0, and map hashes depend on entries, so two maps
            // with the same pairs hash alike.
            result = result * 37 + (candidate?.hashCode() ?: 0)
            result = result * 37 + (request?.hashCode() ?: 0)
            result = result * 37 + defaults.hashCode()
            result = result * 37 + properties.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (candidate != null) result += """candidate=${candidate}"""
        if (request != null) result += """request=${request}"""
        // Null messages and empty maps are left out of the text, so an empty input prints as
        // CreateFeatureDefaultsInput{}.
        if (defaults.isNotEmpty()) result += """defaults=${defaults}"""
        if (properties.isNotEmpty()) result += """properties=${properties}"""
        return result.joinToString(prefix = "CreateFeatureDefaultsInput{", separator = ", ", postfix = "}")
    }

    fun copy(
        candidate: IdentifyCandidate? = this.candidate,
        request: IdentifiedFeature? = this.request,
        defaults: Map<String, String> = this.defaults,
        properties: Map<String, String> = this.properties,
        unknownFields: ByteString = this.unknownFields
    ): CreateFeatureDefaultsInput = CreateFeatureDefaultsInput(candidate, request, defaults, properties, unknownFields)

    companion object : ProtoAdapter<CreateFeatureDefaultsInput>(
        FieldEncoding.LENGTH_DELIMITED, CreateFeatureDefaultsInput::class, "type.googleapis.com/mobile.CreateFeatureDefaultsInput", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<CreateFeatureDefaultsInput> = this

        // Built on first use by lazy; each entry of defaults is encoded as its own tag-3 record,
        // with the key under 1 and the value under 2.
        private val defaultsAdapter: ProtoAdapter<Map<String, String>> by lazy {
            ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
        }

        // Built the same way as defaultsAdapter but used for tag 4.
        private val propertiesAdapter: ProtoAdapter<Map<String, String>> by lazy {
            ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
        }

        override fun encodedSize(value: CreateFeatureDefaultsInput): Int {
            var size = value.unknownFields.size
            if (value.candidate != null) size += IdentifyCandidate.ADAPTER.encodedSizeWithTag(1, value.candidate)
            if (value.request != null) size += IdentifiedFeature.ADAPTER.encodedSizeWithTag(2, value.request)
            // No emptiness check is needed, because the map adapter emits one record per entry: an
            // empty map adds 0 bytes and two entries add two records.
            size += defaultsAdapter.encodedSizeWithTag(3, value.defaults)
            size += propertiesAdapter.encodedSizeWithTag(4, value.properties)
            return size
        }

        override fun encode(writer: ProtoWriter, value: CreateFeatureDefaultsInput) {
            if (value.candidate != null) IdentifyCandidate.ADAPTER.encodeWithTag(writer, 1, value.candidate)
            if (value.request != null) IdentifiedFeature.ADAPTER.encodeWithTag(writer, 2, value.request)
            defaultsAdapter.encodeWithTag(writer, 3, value.defaults)
            propertiesAdapter.encodeWithTag(writer, 4, value.properties)
            // Unknown bytes are appended after tag 4, matching encodedSize, which counted them
            // first.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: CreateFeatureDefaultsInput) {
            // Because the buffer fills from the end, the unknownFields written first come after
            // every known field in the finished bytes.
            writer.writeBytes(value.unknownFields)
            propertiesAdapter.encodeWithTag(writer, 4, value.properties)
            defaultsAdapter.encodeWithTag(writer, 3, value.defaults)
            if (value.request != null) IdentifiedFeature.ADAPTER.encodeWithTag(writer, 2, value.request)
            if (value.candidate != null) IdentifyCandidate.ADAPTER.encodeWithTag(writer, 1, value.candidate)
        }

        override fun decode(reader: ProtoReader): CreateFeatureDefaultsInput {
            var candidate: IdentifyCandidate? = null
            var request: IdentifiedFeature? = null
            // Mutable maps gather entries across repeated records and are passed to the
            // constructor once the loop ends.
            val defaults = mutableMapOf<String, String>()
            val properties = mutableMapOf<String, String>()
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // A repeated tag 1 or 2 replaces the earlier message instead of merging the
                    // two.
                    1 -> candidate = IdentifyCandidate.ADAPTER.decode(reader)
                    2 -> request = IdentifiedFeature.ADAPTER.decode(reader)
                    // Each tag-3 record holds one entry, which putAll merges in, and a key seen
                    // twice keeps the later value: "a"->"1" then "a"->"2" leaves "a"->"2".
                    3 -> defaults.putAll(defaultsAdapter.decode(reader))
                    4 -> properties.putAll(propertiesAdapter.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            // endMessageAndGetUnknownFields must run with the token from beginMessage, after
            // nextTag has returned -1.
            return CreateFeatureDefaultsInput(
                candidate = candidate,
                request = request,
                defaults = defaults,
                properties = properties,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: CreateFeatureDefaultsInput): CreateFeatureDefaultsInput = value.copy(
            candidate = value.candidate?.let(IdentifyCandidate.ADAPTER::redact),
    request = value.request?.let(IdentifiedFeature.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
