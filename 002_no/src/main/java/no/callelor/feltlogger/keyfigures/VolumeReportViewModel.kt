/*
 * Carries the volume report for one order as a proto3 message and converts it to and from the
 * protobuf wire format through the Wire library. It holds two optional assortment matches, four
 * lists of volume records, a double named updatedFromServer, four optional data tables and a flag.
 * The constructor takes the lists and keeps fixed copies, and equals, hashCode and toString cover
 * every field plus unknownFields. The companion ADAPTER sizes the message, writes it in either
 * direction and reads it back, and its per-field tests must agree across encodedSize and both
 * encode methods. Unrecognised tags survive a decode and are written back after the known fields.
 */
package no.callelor.feltlogger.keyfigures

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import no.callelor.common.AssortmentMatch
import no.callelor.common.VolumeRecord
import no.callelor.common.proto.DataTable
import okio.ByteString

/**
 * Every parameter has a proto3 default (empty string, null, empty list, 0.0 or false), so
 * VolumeReportViewModel() is the empty message, and it encodes to zero bytes when unknownFields is
 * empty.
 */
class VolumeReportViewModel(
    val orderID: String = "",
    val lastHarvestReport: AssortmentMatch? = null,
    val lastShippedReport: AssortmentMatch? = null,
    harvestTotals: List<VolumeRecord> = emptyList(),
    shippedTotals: List<VolumeRecord> = emptyList(),
    harvestMessages: List<VolumeRecord> = emptyList(),
    shippedMessages: List<VolumeRecord> = emptyList(),
    val updatedFromServer: Double = 0.0,
    val dataTableProduced: DataTable? = null,
    val dataTableMessages: DataTable? = null,
    val dataTableProducedSmall: DataTable? = null,
    val dataTableMessagesSmall: DataTable? = null,
    val haveVolumesReported: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<VolumeReportViewModel, Nothing>(ADAPTER, unknownFields) {
    // Repeated fields are stored as immutable copies
    val harvestTotals: List<VolumeRecord> = immutableCopyOf("HarvestTotals", harvestTotals)

    val shippedTotals: List<VolumeRecord> = immutableCopyOf("ShippedTotals", shippedTotals)

    val harvestMessages: List<VolumeRecord> = immutableCopyOf("HarvestMessages", harvestMessages)

    val shippedMessages: List<VolumeRecord> = immutableCopyOf("ShippedMessages", shippedMessages)

    /**
     * No builder exists, so changing a field means constructing a new instance with every value
     * passed again.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VolumeReportViewModel) return false
        // Unknown field bytes take part in equality, so two reports with the same known fields but
        // different unrecognised data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (orderID != other.orderID) return false
        if (lastHarvestReport != other.lastHarvestReport) return false
        if (lastShippedReport != other.lastShippedReport) return false
        // Lists are compared element by element in order, so the same records in another order
        // make a different message.
        if (harvestTotals != other.harvestTotals) return false
        if (shippedTotals != other.shippedTotals) return false
        if (harvestMessages != other.harvestMessages) return false
        if (shippedMessages != other.shippedMessages) return false
        if (updatedFromServer != other.updatedFromServer) return false
        if (dataTableProduced != other.dataTableProduced) return false
        if (dataTableMessages != other.dataTableMessages) return false
        if (dataTableProducedSmall != other.dataTableProducedSmall) return false
        if (dataTableMessagesSmall != other.dataTableMessagesSmall) return false
        if (haveVolumesReported != other.haveVolumesReported) return false
        return true
    }

    /**
     * The hash is stored in super.hashCode and reused, with 0 meaning not yet computed, so a
     * report whose hash is exactly 0 is rehashed on each call. Fields are folded in the same order
     * as in equals, with a multiplier of 37, so equal messages give equal hashes.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + orderID.hashCode()
            result = result * 37 + (lastHarvestReport?.hashCode() ?: 0)
            result = result * 37 + (lastShippedReport?.hashCode() ?: 0)
            result = result * 37 + harvestTotals.hashCode()
            result = result * 37 + shippedTotals.hashCode()
            result = result * 37 + harvestMessages.hashCode()
            result = result * 37 + shippedMessages.hashCode()
            result = result * 37 + updatedFromServer.hashCode()
            result = result * 37 + (dataTableProduced?.hashCode() ?: 0)
            result = result * 37 + (dataTableMessages?.hashCode() ?: 0)
            result = result * 37 + (dataTableProducedSmall?.hashCode() ?: 0)
            result = result * 37 + (dataTableMessagesSmall?.hashCode() ?: 0)
            result = result * 37 + haveVolumesReported.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String =
        mutableListOf<String>().apply {
            // OrderID, UpdatedFromServer and haveVolumesReported are always listed, even at their
            // defaults, while the other fields appear only when set or non-empty. Strings are
            // passed through sanitize before output.
            add("OrderID=${sanitize(orderID)}")
            if (lastHarvestReport != null) add("LastHarvestReport=$lastHarvestReport")
            if (lastShippedReport != null) add("LastShippedReport=$lastShippedReport")
            if (harvestTotals.isNotEmpty()) add("HarvestTotals=$harvestTotals")
            if (shippedTotals.isNotEmpty()) add("ShippedTotals=$shippedTotals")
            if (harvestMessages.isNotEmpty()) add("HarvestMessages=$harvestMessages")
            if (shippedMessages.isNotEmpty()) add("ShippedMessages=$shippedMessages")
            add("UpdatedFromServer=$updatedFromServer")
            if (dataTableProduced != null) add("dataTableProduced=$dataTableProduced")
            if (dataTableMessages != null) add("dataTableMessages=$dataTableMessages")
            if (dataTableProducedSmall != null) add("dataTableProducedSmall=$dataTableProducedSmall")
            if (dataTableMessagesSmall != null) add("dataTableMessagesSmall=$dataTableMessagesSmall")
            add("haveVolumesReported=$haveVolumesReported")
        }.joinToString(", ", "PBVolumeReportViewModel{", "}")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<VolumeReportViewModel> =
            object :
                ProtoAdapter<VolumeReportViewModel>(FieldEncoding.LENGTH_DELIMITED,
                    VolumeReportViewModel::class, "type.googleapis.com/mobile.PBVolumeReportViewModel",
                    Syntax.PROTO_3, null, "mobile_viewmodels.proto") {
                override fun encodedSize(value: VolumeReportViewModel): Int {
                    var size = value.unknownFields.size
                    // Each line adds a field's size only when encode will write it. Both encode
                    // methods use the same conditions, and all three must stay in step because a
                    // parent message writes this total as the length prefix. All tags here are 15
                    // or below, so each key takes one byte.
                    if (value.orderID != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.orderID)
                    if (value.lastHarvestReport != null) size += AssortmentMatch.ADAPTER.encodedSizeWithTag(2, value.lastHarvestReport)
                    if (value.lastShippedReport != null) size += AssortmentMatch.ADAPTER.encodedSizeWithTag(3, value.lastShippedReport)
                    // A repeated message field adds one tagged, length-prefixed entry per record
                    // and nothing for an empty list, so three harvest totals add three entries
                    // with tag 4.
                    size += VolumeRecord.ADAPTER.asRepeated().encodedSizeWithTag(4, value.harvestTotals)
                    size += VolumeRecord.ADAPTER.asRepeated().encodedSizeWithTag(5, value.shippedTotals)
                    size += VolumeRecord.ADAPTER.asRepeated().encodedSizeWithTag(6, value.harvestMessages)
                    size += VolumeRecord.ADAPTER.asRepeated().encodedSizeWithTag(7, value.shippedMessages)
                    // Double.equals treats -0.0 as different from 0.0, so -0.0 is still written
                    // while 0.0 is left out. A written value costs 9 bytes: one key byte and eight
                    // for the double.
                    if (!value.updatedFromServer.equals(0.0)) size += DOUBLE.encodedSizeWithTag(8, value.updatedFromServer)
                    if (value.dataTableProduced != null) size += DataTable.ADAPTER.encodedSizeWithTag(9, value.dataTableProduced)
                    if (value.dataTableMessages != null) size += DataTable.ADAPTER.encodedSizeWithTag(10, value.dataTableMessages)
                    if (value.dataTableProducedSmall != null) size += DataTable.ADAPTER.encodedSizeWithTag(11, value.dataTableProducedSmall)
                    if (value.dataTableMessagesSmall != null) size += DataTable.ADAPTER.encodedSizeWithTag(12, value.dataTableMessagesSmall)
                    // A true flag adds 2 bytes, one key byte and a one-byte varint, while false
                    // adds nothing.
                    if (value.haveVolumesReported != false) size += BOOL.encodedSizeWithTag(13, value.haveVolumesReported)
                    return size
                }

                // Fields are written in ascending tag order, followed by the unknown bytes kept
                // from decoding.
                override fun encode(writer: ProtoWriter, value: VolumeReportViewModel) {
                    if (value.orderID != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orderID)
                    if (value.lastHarvestReport != null) AssortmentMatch.ADAPTER.encodeWithTag(writer, 2, value.lastHarvestReport)
                    if (value.lastShippedReport != null) AssortmentMatch.ADAPTER.encodeWithTag(writer, 3, value.lastShippedReport)
                    VolumeRecord.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.harvestTotals)
                    VolumeRecord.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.shippedTotals)
                    VolumeRecord.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.harvestMessages)
                    VolumeRecord.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.shippedMessages)
                    if (!value.updatedFromServer.equals(0.0)) DOUBLE.encodeWithTag(writer, 8, value.updatedFromServer)
                    if (value.dataTableProduced != null) DataTable.ADAPTER.encodeWithTag(writer, 9, value.dataTableProduced)
                    if (value.dataTableMessages != null) DataTable.ADAPTER.encodeWithTag(writer, 10, value.dataTableMessages)
                    if (value.dataTableProducedSmall != null) DataTable.ADAPTER.encodeWithTag(writer, 11, value.dataTableProducedSmall)
                    if (value.dataTableMessagesSmall != null) DataTable.ADAPTER.encodeWithTag(writer, 12, value.dataTableMessagesSmall)
                    if (value.haveVolumesReported != false) BOOL.encodeWithTag(writer, 13, value.haveVolumesReported)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter builds its output from the end backwards, so this method
                // writes unknownFields first and then visits fields from tag 13 down to 1. The
                // resulting bytes match the forward encoder's order, and any new field must be
                // added here in reverse position as well.
                override fun encode(writer: ReverseProtoWriter, value: VolumeReportViewModel) {
                    writer.writeBytes(value.unknownFields)
                    if (value.haveVolumesReported != false) BOOL.encodeWithTag(writer, 13, value.haveVolumesReported)
                    if (value.dataTableMessagesSmall != null) DataTable.ADAPTER.encodeWithTag(writer, 12, value.dataTableMessagesSmall)
                    if (value.dataTableProducedSmall != null) DataTable.ADAPTER.encodeWithTag(writer, 11, value.dataTableProducedSmall)
                    if (value.dataTableMessages != null) DataTable.ADAPTER.encodeWithTag(writer, 10, value.dataTableMessages)
                    if (value.dataTableProduced != null) DataTable.ADAPTER.encodeWithTag(writer, 9, value.dataTableProduced)
                    if (!value.updatedFromServer.equals(0.0)) DOUBLE.encodeWithTag(writer, 8, value.updatedFromServer)
                    // The repeated adapter handles the order within each list, so records still
                    // read back in their list order.
                    VolumeRecord.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.shippedMessages)
                    VolumeRecord.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.harvestMessages)
                    VolumeRecord.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.shippedTotals)
                    VolumeRecord.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.harvestTotals)
                    if (value.lastShippedReport != null) AssortmentMatch.ADAPTER.encodeWithTag(writer, 3, value.lastShippedReport)
                    if (value.lastHarvestReport != null) AssortmentMatch.ADAPTER.encodeWithTag(writer, 2, value.lastHarvestReport)
                    if (value.orderID != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orderID)
                }

                // Every field starts at its proto3 default, so any tag missing from the input
                // leaves that default in the result.
                override fun decode(reader: ProtoReader): VolumeReportViewModel {
                    var orderID: String = ""
                    var lastHarvestReport: AssortmentMatch? = null
                    var lastShippedReport: AssortmentMatch? = null
                    // These lists are mutable so that each occurrence of tags 4 to 7 can be
                    // appended, and the constructor then keeps fixed copies of them.
                    val harvestTotals = mutableListOf<VolumeRecord>()
                    val shippedTotals = mutableListOf<VolumeRecord>()
                    val harvestMessages = mutableListOf<VolumeRecord>()
                    val shippedMessages = mutableListOf<VolumeRecord>()
                    var updatedFromServer: Double = 0.0
                    var dataTableProduced: DataTable? = null
                    var dataTableMessages: DataTable? = null
                    var dataTableProducedSmall: DataTable? = null
                    var dataTableMessagesSmall: DataTable? = null
                    var haveVolumesReported: Boolean = false
                    // The token from beginMessage must be passed to endMessageAndGetUnknownFields
                    // once the loop ends. That call closes this nested message and returns the
                    // bytes collected by readUnknownField.
                    val token = reader.beginMessage()
                    while (true) {
                        // nextTag returns -1 once this message's bytes are used up, which breaks
                        // the loop, and any other unmatched tag is kept as unknown data rather
                        // than rejected.
                        when (val tag = reader.nextTag()) {
                            1 -> orderID = ProtoAdapter.STRING.decode(reader)
                            // If a single-value message tag appears twice, only the later value is
                            // kept; the earlier one is discarded, not merged.
                            2 -> lastHarvestReport = AssortmentMatch.ADAPTER.decode(reader)
                            3 -> lastShippedReport = AssortmentMatch.ADAPTER.decode(reader)
                            // Repeated tags append, so records keep the order in which they appear
                            // in the input, even when tags 4 to 7 are interleaved.
                            4 -> harvestTotals.add(VolumeRecord.ADAPTER.decode(reader))
                            5 -> shippedTotals.add(VolumeRecord.ADAPTER.decode(reader))
                            6 -> harvestMessages.add(VolumeRecord.ADAPTER.decode(reader))
                            7 -> shippedMessages.add(VolumeRecord.ADAPTER.decode(reader))
                            8 -> updatedFromServer = DOUBLE.decode(reader)
                            9 -> dataTableProduced = DataTable.ADAPTER.decode(reader)
                            10 -> dataTableMessages = DataTable.ADAPTER.decode(reader)
                            11 -> dataTableProducedSmall = DataTable.ADAPTER.decode(reader)
                            12 -> dataTableMessagesSmall = DataTable.ADAPTER.decode(reader)
                            13 -> haveVolumesReported = BOOL.decode(reader)
                            -1 -> break
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return VolumeReportViewModel(
                        orderID = orderID,
                        lastHarvestReport = lastHarvestReport,
                        lastShippedReport = lastShippedReport,
                        harvestTotals = harvestTotals,
                        shippedTotals = shippedTotals,
                        harvestMessages = harvestMessages,
                        shippedMessages = shippedMessages,
                        updatedFromServer = updatedFromServer,
                        dataTableProduced = dataTableProduced,
                        dataTableMessages = dataTableMessages,
                        dataTableProducedSmall = dataTableProducedSmall,
                        dataTableMessagesSmall = dataTableMessagesSmall,
                        haveVolumesReported = haveVolumesReported,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                    )
                }

                // Returns the instance unchanged, so redacted output is the same as the original.
                override fun redact(value: VolumeReportViewModel): VolumeReportViewModel = value
            }

        // serialVersionUID is fixed at 0 for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
