package no.callelor.common

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoWriter
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import okio.Buffer
import okio.ByteString

class NativeMessagesTest {

    @Test
    fun nativeErrorAndCommandReplyDecodeBackEqual() {
        val failure = NativeResponse(error = true, errorMessage = "order 17 not found")
        val decoded = NativeResponse.ADAPTER.decode(NativeResponse.ADAPTER.encode(failure))
        assertEquals(failure, decoded)
        assertTrue(decoded.isFailure())
        assertEquals("order 17 not found", decoded.failure())

        val reply = CommandResponse(message = "saved")
        assertEquals(reply, CommandResponse.ADAPTER.decode(CommandResponse.ADAPTER.encode(reply)))
        // A command reply read as the status in front of it shows no failure.
        assertEquals(false, NativeResponse.ADAPTER.decode(CommandResponse.ADAPTER.encode(reply)).isFailure())
    }

    @Test
    fun defaultsStayOffTheWireAndUnknownTagsSurvive() {
        assertEquals(0, IdRequest.ADAPTER.encode(IdRequest(id = 0)).size)

        // A reply from a newer native side: field 1 known, field 9 not.
        val newer = Buffer()
        ProtoWriter(newer).apply {
            writeTag(1, FieldEncoding.VARINT); writeVarint64(42)
            writeTag(9, FieldEncoding.LENGTH_DELIMITED); writeVarint32(2); writeBytes(ByteString.of(7, 8))
        }
        val bytes = newer.readByteArray()
        val read = IdRequest.ADAPTER.decode(bytes)
        assertEquals(42L, read.id)
        assertEquals(bytes.toList(), IdRequest.ADAPTER.encode(read).toList())
        // Redaction is what drops them.
        assertEquals(IdRequest(id = 42), IdRequest.ADAPTER.redact(read))
    }
}
