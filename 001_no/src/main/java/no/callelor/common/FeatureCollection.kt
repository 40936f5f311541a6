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
 * The features of a collection and the form that describes them.
 */
class FeatureCollection(
    val formDefinition: FormDefinition? = null,
    features: List<FeatureBundle> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FeatureCollection, Nothing>(ADAPTER, unknownFields) {
    val features: List<FeatureBundle> = immutableCopyOf("features", features)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FeatureCollection) return false
        if (unknownFields != other.unknownFields) return false
        if (formDefinition != other.formDefinition) return false
        if (features != other.features) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (formDefinition?.hashCode() ?: 0)
            result = result * 37 + features.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (formDefinition != null) result += """formDefinition=${formDefinition}"""
        if (features.isNotEmpty()) result += """features=${features}"""
        return result.joinToString(prefix = "FeatureCollection{", separator = ", ", postfix = "}")
    }

    fun copy(
        formDefinition: FormDefinition? = this.formDefinition,
        features: List<FeatureBundle> = this.features,
        unknownFields: ByteString = this.unknownFields
    ): FeatureCollection = FeatureCollection(formDefinition, features, unknownFields)

    /** The form, under the name the remaining tasks read it by. */
    val geometry: FormDefinition? get() = formDefinition

    fun formDefinition(): FormDefinition? = formDefinition

    fun features(): List<FeatureBundle> = features

    companion object : ProtoAdapter<FeatureCollection>(
        FieldEncoding.LENGTH_DELIMITED, FeatureCollection::class, "type.googleapis.com/mobile.FeatureCollection", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<FeatureCollection> = this

        override fun encodedSize(value: FeatureCollection): Int {
            var size = value.unknownFields.size
            if (value.formDefinition != null) size += FormDefinition.ADAPTER.encodedSizeWithTag(1, value.formDefinition)
            size += FeatureBundle.ADAPTER.asRepeated().encodedSizeWithTag(2, value.features)
            return size
        }

        override fun encode(writer: ProtoWriter, value: FeatureCollection) {
            if (value.formDefinition != null) FormDefinition.ADAPTER.encodeWithTag(writer, 1, value.formDefinition)
            FeatureBundle.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.features)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: FeatureCollection) {
            writer.writeBytes(value.unknownFields)
            FeatureBundle.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.features)
            if (value.formDefinition != null) FormDefinition.ADAPTER.encodeWithTag(writer, 1, value.formDefinition)
        }

        override fun decode(reader: ProtoReader): FeatureCollection {
            var formDefinition: FormDefinition? = null
            val features = mutableListOf<FeatureBundle>()
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> formDefinition = FormDefinition.ADAPTER.decode(reader)
                    2 -> features.add(FeatureBundle.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            return FeatureCollection(
                formDefinition = formDefinition,
                features = features,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: FeatureCollection): FeatureCollection = value.copy(
            formDefinition = value.formDefinition?.let(FormDefinition.ADAPTER::redact),
    features = value.features.redactElements(FeatureBundle.ADAPTER),
    unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
