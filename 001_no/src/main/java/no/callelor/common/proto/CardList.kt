/*
 * Holds a list of card pages as a protobuf message with one repeated field: pages (tag 1, CardPage
 * messages). The companion object is the ProtoAdapter, and it is also what ADAPTER and adapter
 * return. Each page is sized, written and read through CardPage.ADAPTER, which in turn handles
 * that page's rows. Page order is kept: decode appends the pages as they arrive, and encode writes
 * them in list order.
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
import okio.ByteString

/**
 * The cards of a key figures or measuring tickets view.
 */
class CardList(
    pages: List<CardPage> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CardList, Nothing>(ADAPTER, unknownFields) {
    /**
     * The constructor's list goes through immutableCopyOf before it is stored, and equals,
     * hashCode and toString all use this stored list.
     */
    val pages: List<CardPage> = immutableCopyOf("pages", pages)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CardList) return false
        if (unknownFields != other.unknownFields) return false
        // Lists compare element by element, so the same pages in another order make a different
        // CardList.
        if (pages != other.pages) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // 0 marks an uncomputed hash in the base class, so a list whose hash is 0 is recomputed on
        // every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + pages.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list prints as CardList{}.
        if (pages.isNotEmpty()) result += """pages=${pages}"""
        return result.joinToString(prefix = "CardList{", separator = ", ", postfix = "}")
    }

    fun copy(
        pages: List<CardPage> = this.pages,
        unknownFields: ByteString = this.unknownFields
    ): CardList = CardList(pages, unknownFields)

    companion object : ProtoAdapter<CardList>(
        FieldEncoding.LENGTH_DELIMITED, CardList::class, "type.googleapis.com/mobile.CardList", Syntax.PROTO_3, null, "mobile_viewmodels.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<CardList> = this

        /** The same adapter under the name some callers use. */
        val adapter: ProtoAdapter<CardList> get() = this

        override fun encodedSize(value: CardList): Int {
            var size = value.unknownFields.size
            // Each page is sized with its own tag and length prefix. An empty list adds 0, so
            // CardList() with no unknown fields has size 0.
            size += CardPage.ADAPTER.asRepeated().encodedSizeWithTag(1, value.pages)
            return size
        }

        override fun encode(writer: ProtoWriter, value: CardList) {
            CardPage.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.pages)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: CardList) {
            writer.writeBytes(value.unknownFields)
            CardPage.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.pages)
        }

        override fun decode(reader: ProtoReader): CardList {
            val pages = mutableListOf<CardPage>()
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // Each tag 1 adds one page, so pages spread through the stream are joined in
                    // the order they were read.
                    1 -> pages.add(CardPage.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            return CardList(
                pages = pages,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: CardList): CardList = value.copy(
            pages = value.pages.redactElements(CardPage.ADAPTER),
    unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
