/*
 * Holds four display strings for the native runtime (CPU usage, memory usage, goroutine count and
 * CPU count) as a proto3 message of mobile.proto, with the companion object as its Wire adapter.
 * The values are kept as text and never parsed here, so an empty string is both the default and
 * the value for a missing figure. Encoding writes each non-empty field under tags 1 to 4 and then
 * the unknown bytes. Decoding reverses this, keeping bytes under any other tag, and the four
 * accessor functions return the same strings as the properties.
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
 * Diagnostics of the native runtime, as display text.
 */
class GoRuntimeInfo(
    val cpuUsage: String = "",
    val memoryUsage: String = "",
    val goroutineCount: String = "",
    val cpuCount: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GoRuntimeInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not offered, so this always throws; derive changed values with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GoRuntimeInfo) return false
        // Unread bytes take part in equality, so a decoded message and a freshly built one with
        // the same four strings can differ.
        if (unknownFields != other.unknownFields) return false
        if (cpuUsage != other.cpuUsage) return false
        if (memoryUsage != other.memoryUsage) return false
        if (goroutineCount != other.goroutineCount) return false
        if (cpuCount != other.cpuCount) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is cached in the base class after the first call. A computed zero looks like
        // "not yet computed" and is redone every time.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + cpuUsage.hashCode()
            result = result * 37 + memoryUsage.hashCode()
            result = result * 37 + goroutineCount.hashCode()
            result = result * 37 + cpuCount.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // sanitize escapes commas, brackets, braces and backslashes in the text, so a value such
        // as "1,2" cannot be read as two entries of the joined output.
        result += """cpuUsage=${sanitize(cpuUsage)}"""
        result += """memoryUsage=${sanitize(memoryUsage)}"""
        result += """goroutineCount=${sanitize(goroutineCount)}"""
        result += """cpuCount=${sanitize(cpuCount)}"""
        return result.joinToString(prefix = "GoRuntimeInfo{", separator = ", ", postfix = "}")
    }

    fun copy(
        cpuUsage: String = this.cpuUsage,
        memoryUsage: String = this.memoryUsage,
        goroutineCount: String = this.goroutineCount,
        cpuCount: String = this.cpuCount,
        unknownFields: ByteString = this.unknownFields
    ): GoRuntimeInfo = GoRuntimeInfo(cpuUsage, memoryUsage, goroutineCount, cpuCount, unknownFields)

    /**
     * Returns the same string as the cpuUsage property. Kotlin lets a function and a property
     * share a name, and the parentheses at the call site choose the function; the next three
     * functions work the same way.
     */
    fun cpuUsage(): String = cpuUsage

    fun memoryUsage(): String = memoryUsage

    fun goroutineCount(): String = goroutineCount

    fun cpuCount(): String = cpuCount

    companion object : ProtoAdapter<GoRuntimeInfo>(
        FieldEncoding.LENGTH_DELIMITED, GoRuntimeInfo::class, "type.googleapis.com/mobile.GoRuntimeInfo", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<GoRuntimeInfo> = this

        override fun encodedSize(value: GoRuntimeInfo): Int {
            var size = value.unknownFields.size
            // The checks here must mirror those in the encode methods. A field of "12%" costs one
            // tag byte, one length byte and three data bytes, five in all.
            if (value.cpuUsage != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.cpuUsage)
            if (value.memoryUsage != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.memoryUsage)
            if (value.goroutineCount != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.goroutineCount)
            if (value.cpuCount != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.cpuCount)
            return size
        }

        override fun encode(writer: ProtoWriter, value: GoRuntimeInfo) {
            if (value.cpuUsage != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.cpuUsage)
            if (value.memoryUsage != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.memoryUsage)
            if (value.goroutineCount != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.goroutineCount)
            if (value.cpuCount != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cpuCount)
            // Appending the unknown bytes after the known fields lets fields from a sender with a
            // larger schema pass through a decode and re-encode unchanged.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: GoRuntimeInfo) {
            // The reverse writer gets the unknown bytes first so that they end up last in the
            // output, the same order the forward encode produces.
            writer.writeBytes(value.unknownFields)
            if (value.cpuCount != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cpuCount)
            if (value.goroutineCount != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.goroutineCount)
            if (value.memoryUsage != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.memoryUsage)
            if (value.cpuUsage != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.cpuUsage)
        }

        override fun decode(reader: ProtoReader): GoRuntimeInfo {
            var cpuUsage: String = ""
            var memoryUsage: String = ""
            var goroutineCount: String = ""
            var cpuCount: String = ""
            val token = reader.beginMessage()
            while (true) {
                // A -1 from nextTag ends the loop at the end of this message. A tag that appears
                // twice keeps its last value.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> cpuUsage = ProtoAdapter.STRING.decode(reader)
                    2 -> memoryUsage = ProtoAdapter.STRING.decode(reader)
                    3 -> goroutineCount = ProtoAdapter.STRING.decode(reader)
                    4 -> cpuCount = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // endMessageAndGetUnknownFields closes the message opened under the same token and
            // returns the bytes that readUnknownField set aside.
            return GoRuntimeInfo(
                cpuUsage = cpuUsage,
                memoryUsage = memoryUsage,
                goroutineCount = goroutineCount,
                cpuCount = cpuCount,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: GoRuntimeInfo): GoRuntimeInfo = value.copy(
            unknownFields = ByteString.EMPTY
        )

        /**
         * This companion constant becomes a static field of the message class and fixes its Java
         * serialization version at zero.
         */
        private const val serialVersionUID: Long = 0L
    }
}
