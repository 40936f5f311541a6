/*
 * Packs two strings and a list of strings into a proto3 message, with the companion object as its
 * codec. The list is the only repeated field: each element is written as its own tag 2 entry, and
 * decode appends one element for each tag 2 it meets, so order and duplicates survive a round
 * trip. The single strings are skipped when empty, and unknown tags are kept and written back.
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
 * Asks for the status of the work order files of an order.
 */
class WorkOrderStatusRequest(
    val orgNum: String = "",
    fileList: List<String> = emptyList(),
    val orderId: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<WorkOrderStatusRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * The constructor argument is passed through immutableCopyOf; this property, not the
     * parameter, is what equals, hashCode, toString and the adapter read.
     */
    val fileList: List<String> = immutableCopyOf("fileList", fileList)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WorkOrderStatusRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (orgNum != other.orgNum) return false
        // List equality goes element by element in order, so the same names in another order are
        // not equal.
        if (fileList != other.fileList) return false
        if (orderId != other.orderId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + orgNum.hashCode()
            result = result * 37 + fileList.hashCode()
            result = result * 37 + orderId.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """orgNum=${sanitize(orgNum)}"""
        // The list is shown only when it has elements, while both single strings always appear.
        if (fileList.isNotEmpty()) result += """fileList=${sanitize(fileList)}"""
        result += """orderId=${sanitize(orderId)}"""
        return result.joinToString(prefix = "WorkOrderStatusRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        orgNum: String = this.orgNum,
        fileList: List<String> = this.fileList,
        orderId: String = this.orderId,
        unknownFields: ByteString = this.unknownFields
    ): WorkOrderStatusRequest = WorkOrderStatusRequest(orgNum, fileList, orderId, unknownFields)

    companion object : ProtoAdapter<WorkOrderStatusRequest>(
        FieldEncoding.LENGTH_DELIMITED, WorkOrderStatusRequest::class, "type.googleapis.com/mobile.WorkOrderStatusRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<WorkOrderStatusRequest> = this

        /** The same adapter under the name some callers use. */
        val serializer: ProtoAdapter<WorkOrderStatusRequest> get() = this

        override fun encodedSize(value: WorkOrderStatusRequest): Int {
            var size = value.unknownFields.size
            if (value.orgNum != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.orgNum)
            // No emptiness check is needed here, because the repeated adapter adds one key, length
            // and payload per element and nothing for an empty list. Two names of 5 and 7 ASCII
            // bytes add 7 plus 9, which is 16 bytes.
            size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.fileList)
            if (value.orderId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.orderId)
            return size
        }

        override fun encode(writer: ProtoWriter, value: WorkOrderStatusRequest) {
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
            // Writes one tag-2 record per element, the same count encodedSize assumed.
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.fileList)
            if (value.orderId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.orderId)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: WorkOrderStatusRequest) {
            writer.writeBytes(value.unknownFields)
            if (value.orderId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.orderId)
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.fileList)
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
        }

        override fun decode(reader: ProtoReader): WorkOrderStatusRequest {
            var orgNum: String = ""
            // A mutable list is needed because elements arrive one tag at a time.
            val fileList = mutableListOf<String>()
            var orderId: String = ""
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> orgNum = ProtoAdapter.STRING.decode(reader)
                    // Each tag 2 appends rather than replaces, unlike the single-string tags 1 and
                    // 3, where the last one wins.
                    2 -> fileList.add(ProtoAdapter.STRING.decode(reader))
                    3 -> orderId = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return WorkOrderStatusRequest(
                orgNum = orgNum,
                fileList = fileList,
                orderId = orderId,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: WorkOrderStatusRequest): WorkOrderStatusRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // Fixed serialization version for the Java-serializable message.
        private const val serialVersionUID: Long = 0L
    }
}
