package no.callelor.common

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import okio.ByteString.Companion.toByteString

class NativeMessagesTest {

    @Test
    fun nativeErrorAndCommandReplyDecodeBackEqual() {
        val failure = NativeResponse(error = true, errorMessage = "order 17 not found")
        val decoded = NativeResponse.ADAPTER.decode(NativeResponse.ADAPTER.encode(failure))
        assertEquals(failure, decoded)
        assertTrue(decoded.isFailure())
        assertEquals("order 17 not found", decoded.failure())

        val reply = CommandResponse(message = "saved")
        val replyBytes = CommandResponse.ADAPTER.encode(reply)
        assertEquals(reply, CommandResponse.ADAPTER.decode(replyBytes))

        // A field this side does not know (tag 9) survives a decode and encode unchanged.
        val newer = replyBytes + byteArrayOf(0x4a, 2, 7, 8)
        assertEquals(newer.toByteString(), CommandResponse.ADAPTER.encodeByteString(CommandResponse.ADAPTER.decode(newer)))
    }

    /**
     * Every reply is read as a NativeResponse before it is read as its own message, and a set flag
     * at tag 1 with a text at tag 2 means a failure. Successful replies must never look like that.
     */
    @Test
    fun successfulRepliesAreNotTakenForNativeErrors() {
        val replies = listOf(
            MachineSettings.ADAPTER.encode(
                MachineSettings(productionDirectory = "/prod", machineType = MachineType.MACHINE_HARVESTER)
            ),
            ControlFileReminderDto.ADAPTER.encode(ControlFileReminderDto(message = "Send the control file", show = true)),
            InstructionSignedResponse.ADAPTER.encode(InstructionSignedResponse(signedBy = "Kari", signed = true)),
            OperationResult.ADAPTER.encode(OperationResult(message = "2 files resolved", success = true)),
        )
        for (bytes in replies) {
            val status = runCatching { NativeResponse.ADAPTER.decode(bytes) }.getOrDefault(NativeResponse())
            assertFalse(status.error && status.errorMessage.isNotEmpty(), "read as a native error: $status")
        }
    }
}
