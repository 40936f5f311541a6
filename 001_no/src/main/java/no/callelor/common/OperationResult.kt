/*
 * Describes the status of an order's work order as an immutable proto3 Wire message: a file name,
 * four flags and two ordered lists of role names. The companion adapter turns it into bytes and
 * back; the flags are written only when true and each list element is its own tag 6 or tag 7
 * field, so decode gathers the elements back into lists in the order they arrive. isSuccess reads
 * only isFailed, and value returns file. A changed instance comes from copy, since newBuilder
 * throws.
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
 * Work order status of an order: the instruction file to sign, whether the check is off, failed or skips the
 * file, and the roles that must sign.
 */
class OperationResult(
    val file: String = "",
    val isDisabled: Boolean = false,
    val isFailed: Boolean = false,
    val skipsFile: Boolean = false,
    val checksRoles: Boolean = false,
    requiredRoles: List<String> = emptyList(),
    configuredRequiredRoles: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<OperationResult, Nothing>(ADAPTER, unknownFields) {
    /**
     * Built through immutableCopyOf from the constructor argument, which names the field for its
     * error message; decode hands it a fresh local list that nothing else holds.
     */
    val requiredRoles: List<String> = immutableCopyOf("requiredRoles", requiredRoles)

    /**
     * Same handling as requiredRoles, for the list written at tag 7.
     */
    val configuredRequiredRoles: List<String> = immutableCopyOf("configuredRequiredRoles", configuredRequiredRoles)

    /**
     * Always throws AssertionError; use copy to change any field.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OperationResult) return false
        // Both lists are compared element by element in order, so the same roles in another order
        // make two results unequal.
        if (unknownFields != other.unknownFields) return false
        if (file != other.file) return false
        if (isDisabled != other.isDisabled) return false
        if (isFailed != other.isFailed) return false
        if (skipsFile != other.skipsFile) return false
        if (checksRoles != other.checksRoles) return false
        if (requiredRoles != other.requiredRoles) return false
        if (configuredRequiredRoles != other.configuredRequiredRoles) return false
        return true
    }

    /**
     * Cached in the inherited hashCode field after the first call; 0 means not yet computed. The
     * lists add their content hash, so order matters here too.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + file.hashCode()
            result = result * 37 + isDisabled.hashCode()
            result = result * 37 + isFailed.hashCode()
            result = result * 37 + skipsFile.hashCode()
            result = result * 37 + checksRoles.hashCode()
            result = result * 37 + requiredRoles.hashCode()
            result = result * 37 + configuredRequiredRoles.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """file=${sanitize(file)}"""
        result += """isDisabled=${isDisabled}"""
        result += """isFailed=${isFailed}"""
        result += """skipsFile=${skipsFile}"""
        result += """checksRoles=${checksRoles}"""
        // Empty lists are left out of the text, while the four flags are always shown, false or
        // true.
        if (requiredRoles.isNotEmpty()) result += """requiredRoles=${sanitize(requiredRoles)}"""
        if (configuredRequiredRoles.isNotEmpty()) result += """configuredRequiredRoles=${sanitize(configuredRequiredRoles)}"""
        return result.joinToString(prefix = "OperationResult{", separator = ", ", postfix = "}")
    }

    /**
     * The only way to derive a changed result. Lists passed here go through immutableCopyOf again
     * in the constructor.
     */
    fun copy(
        file: String = this.file,
        isDisabled: Boolean = this.isDisabled,
        isFailed: Boolean = this.isFailed,
        skipsFile: Boolean = this.skipsFile,
        checksRoles: Boolean = this.checksRoles,
        requiredRoles: List<String> = this.requiredRoles,
        configuredRequiredRoles: List<String> = this.configuredRequiredRoles,
        unknownFields: ByteString = this.unknownFields
    ): OperationResult = OperationResult(file, isDisabled, isFailed, skipsFile, checksRoles, requiredRoles, configuredRequiredRoles, unknownFields)

    /**
     * Looks only at isFailed: a result with isDisabled or skipsFile true and isFailed false still
     * counts as a success.
     */
    fun isSuccess(): Boolean = !isFailed

    /** The instruction file the status names. */
    fun value(): String = file

    companion object : ProtoAdapter<OperationResult>(
        FieldEncoding.LENGTH_DELIMITED, OperationResult::class, "type.googleapis.com/mobile.OperationResult", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<OperationResult> = this

        /** The same adapter under the name some callers use. */
        val serializer: ProtoAdapter<OperationResult> get() = this

        override fun encodedSize(value: OperationResult): Int {
            var size = value.unknownFields.size
            if (value.file != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.file)
            // Each flag costs 2 bytes when true (1 key byte, 1 value byte) and nothing when false;
            // a result with all four flags set adds 8.
            if (value.isDisabled) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.isDisabled)
            if (value.isFailed) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.isFailed)
            if (value.skipsFile) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.skipsFile)
            if (value.checksRoles) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.checksRoles)
            // Repeated strings are not packed, so each element pays its own key and length.
            // requiredRoles ["a", "bc"] adds 3 plus 4, so 7; an empty list adds 0.
            size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.requiredRoles)
            size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.configuredRequiredRoles)
            return size
        }

        override fun encode(writer: ProtoWriter, value: OperationResult) {
            if (value.file != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file)
            if (value.isDisabled) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.isDisabled)
            if (value.isFailed) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.isFailed)
            if (value.skipsFile) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.skipsFile)
            if (value.checksRoles) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.checksRoles)
            // Writes one tag 6 field per element in list order; an empty list writes nothing,
            // which decode reads back as an empty list.
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.requiredRoles)
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.configuredRequiredRoles)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: OperationResult) {
            writer.writeBytes(value.unknownFields)
            // The lists go in from tag 7 down, each element in reverse, so the finished bytes
            // match the forward encode.
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.configuredRequiredRoles)
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.requiredRoles)
            if (value.checksRoles) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.checksRoles)
            if (value.skipsFile) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.skipsFile)
            if (value.isFailed) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.isFailed)
            if (value.isDisabled) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.isDisabled)
            if (value.file != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file)
        }

        override fun decode(reader: ProtoReader): OperationResult {
            var file: String = ""
            var isDisabled: Boolean = false
            var isFailed: Boolean = false
            var skipsFile: Boolean = false
            var checksRoles: Boolean = false
            // Kept mutable so the loop can append; the constructor then wraps it for the immutable
            // field.
            val requiredRoles = mutableListOf<String>()
            val configuredRequiredRoles = mutableListOf<String>()
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> file = ProtoAdapter.STRING.decode(reader)
                    2 -> isDisabled = ProtoAdapter.BOOL.decode(reader)
                    3 -> isFailed = ProtoAdapter.BOOL.decode(reader)
                    4 -> skipsFile = ProtoAdapter.BOOL.decode(reader)
                    5 -> checksRoles = ProtoAdapter.BOOL.decode(reader)
                    // Appends rather than assigns, so every tag 6 field becomes one element,
                    // duplicates included, in wire order.
                    6 -> requiredRoles.add(ProtoAdapter.STRING.decode(reader))
                    7 -> configuredRequiredRoles.add(ProtoAdapter.STRING.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            // Flags and file keep the last value seen for their tag; absent tags leave false or
            // the empty string.
            return OperationResult(
                file = file,
                isDisabled = isDisabled,
                isFailed = isFailed,
                skipsFile = skipsFile,
                checksRoles = checksRoles,
                requiredRoles = requiredRoles,
                configuredRequiredRoles = configuredRequiredRoles,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: OperationResult): OperationResult = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
