/*
 * Holds one titled card as a protobuf message: title (tag 1, a string that is not written while
 * empty) and rows (tag 2, repeated CardRow messages). The companion object is the ProtoAdapter.
 * Its encodedSize, both encode overloads and decode must keep the same tags, the same skip of an
 * empty title and the same row order. CardList encodes and decodes each of its pages through
 * CardPage.ADAPTER.
 */
package no.callelor.common.proto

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
 * A titled card.
 */
class CardPage(
    val title: String = "",
    rows: List<CardRow> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CardPage, Nothing>(ADAPTER, unknownFields) {
    /**
     * Rows are stored after going through immutableCopyOf, and their order is kept through encode
     * and decode.
     */
    val rows: List<CardRow> = immutableCopyOf("rows", rows)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CardPage) return false
        // Unknown fields and row order both count toward equality.
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (rows != other.rows) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is cached in the base class with 0 meaning not computed, so a page whose hash
        // is 0 is worked out again on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + rows.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The title is always printed, even when empty, but rows only when there are any, so
        // CardPage() prints as CardPage{title=}.
        result += """title=${sanitize(title)}"""
        if (rows.isNotEmpty()) result += """rows=${rows}"""
        return result.joinToString(prefix = "CardPage{", separator = ", ", postfix = "}")
    }

    fun copy(
        title: String = this.title,
        rows: List<CardRow> = this.rows,
        unknownFields: ByteString = this.unknownFields
    ): CardPage = CardPage(title, rows, unknownFields)

    companion object : ProtoAdapter<CardPage>(
        FieldEncoding.LENGTH_DELIMITED, CardPage::class, "type.googleapis.com/mobile.CardPage", Syntax.PROTO_3, null, "mobile_viewmodels.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<CardPage> = this

        override fun encodedSize(value: CardPage): Int {
            var size = value.unknownFields.size
            // An empty title is skipped, which matches the default that decode gives back.
            // CardPage(title = "Ab") with no rows sizes as 1 tag byte, 1 length byte and 2 text
            // bytes, 4 in all.
            if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
            size += CardRow.ADAPTER.asRepeated().encodedSizeWithTag(2, value.rows)
            return size
        }

        override fun encode(writer: ProtoWriter, value: CardPage) {
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
            // Rows go after the title, each with tag 2 and its own length prefix; a page with no
            // rows writes nothing here.
            CardRow.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.rows)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: CardPage) {
            writer.writeBytes(value.unknownFields)
            CardRow.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.rows)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        override fun decode(reader: ProtoReader): CardPage {
            var title: String = ""
            val rows = mutableListOf<CardRow>()
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // A second tag 1 replaces the title, while each tag 2 appends a row, so rows
                    // keep their wire order.
                    1 -> title = ProtoAdapter.STRING.decode(reader)
                    2 -> rows.add(CardRow.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            return CardPage(
                title = title,
                rows = rows,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: CardPage): CardPage = value.copy(
            rows = value.rows.redactElements(CardRow.ADAPTER),
    unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
