/*
 * Carries an organisation id and an agreement flag as a proto3 Wire message, and the companion
 * object is its codec. The id is a string at tag 1 and the flag a bool at tag 2. The adapter
 * writes each field only when it differs from its default, so a request whose
 * agreed_to_data_processor_agreement is false sends no tag 2 at all. On decode, missing fields
 * fall back to empty and false, so an explicit false and an absent flag cannot be told apart.
 * Unrecognized tags are kept as raw bytes and written out again.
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
 * Records whether an organisation agreed to the data processor agreement.
 */
class SetDataProcessorAgreementSettingsRequest(
    val organization_id: String = "",
    val agreed_to_data_processor_agreement: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SetDataProcessorAgreementSettingsRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * With no builder type (Nothing), a changed request is made with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SetDataProcessorAgreementSettingsRequest) return false
        // Unrecognized bytes count toward equality as well as the two named fields.
        if (unknownFields != other.unknownFields) return false
        if (organization_id != other.organization_id) return false
        if (agreed_to_data_processor_agreement != other.agreed_to_data_processor_agreement) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero marks the cache as empty. Boolean.hashCode gives 1231 for true and 1237 for false,
        // and it is folded in last with the factor 37.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + organization_id.hashCode()
            result = result * 37 + agreed_to_data_processor_agreement.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """organization_id=${sanitize(organization_id)}"""
        // The flag prints as it is, without sanitize, and the id always prints, even when empty.
        result += """agreed_to_data_processor_agreement=${agreed_to_data_processor_agreement}"""
        return result.joinToString(prefix = "SetDataProcessorAgreementSettingsRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        organization_id: String = this.organization_id,
        agreed_to_data_processor_agreement: Boolean = this.agreed_to_data_processor_agreement,
        unknownFields: ByteString = this.unknownFields
    ): SetDataProcessorAgreementSettingsRequest = SetDataProcessorAgreementSettingsRequest(organization_id, agreed_to_data_processor_agreement, unknownFields)

    companion object : ProtoAdapter<SetDataProcessorAgreementSettingsRequest>(
        FieldEncoding.LENGTH_DELIMITED, SetDataProcessorAgreementSettingsRequest::class, "type.googleapis.com/mobile.SetDataProcessorAgreementSettingsRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<SetDataProcessorAgreementSettingsRequest> = this

        override fun encodedSize(value: SetDataProcessorAgreementSettingsRequest): Int {
            var size = value.unknownFields.size
            // The size must skip exactly what encode skips. An id of 9 ASCII characters adds 1 + 1
            // + 9 = 11 bytes, a true flag adds 2 (a key byte and one varint byte), and false adds
            // 0.
            if (value.organization_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.organization_id)
            if (value.agreed_to_data_processor_agreement) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.agreed_to_data_processor_agreement)
            return size
        }

        override fun encode(writer: ProtoWriter, value: SetDataProcessorAgreementSettingsRequest) {
            if (value.organization_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.organization_id)
            // Testing for true is the default check for a bool, so a false flag is never written.
            if (value.agreed_to_data_processor_agreement) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.agreed_to_data_processor_agreement)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: SetDataProcessorAgreementSettingsRequest) {
            writer.writeBytes(value.unknownFields)
            if (value.agreed_to_data_processor_agreement) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.agreed_to_data_processor_agreement)
            if (value.organization_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.organization_id)
        }

        override fun decode(reader: ProtoReader): SetDataProcessorAgreementSettingsRequest {
            var organization_id: String = ""
            var agreed_to_data_processor_agreement: Boolean = false
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> organization_id = ProtoAdapter.STRING.decode(reader)
                    // For either tag, the last occurrence on the wire wins.
                    2 -> agreed_to_data_processor_agreement = ProtoAdapter.BOOL.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // Any tag not seen keeps the empty or false default set above.
            return SetDataProcessorAgreementSettingsRequest(
                organization_id = organization_id,
                agreed_to_data_processor_agreement = agreed_to_data_processor_agreement,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: SetDataProcessorAgreementSettingsRequest): SetDataProcessorAgreementSettingsRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // Fixed version number for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
