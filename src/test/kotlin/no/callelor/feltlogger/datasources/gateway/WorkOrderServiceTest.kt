/*
 * Walks one instruction through signing on WorkOrderService. resolveStatus picks the instruction
 * out of the order's file list and names the roles still to sign. checkInstructionSigned reports
 * one role's signature, and signInstruction records it. The calls share the rig's native store, so
 * a signature made here changes what the next resolveStatus returns.
 */
package no.callelor.feltlogger.datasources.gateway

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.coroutines.runBlocking
import no.callelor.feltlogger.NativeTestRig

/** The work order instruction of the seed's order CO-2026-0141, which harvester ("p") and forwarder ("f") must sign. */
class WorkOrderServiceTest {

    private val rig = NativeTestRig("feltlogg-workorder")

    @AfterTest
    fun removeFolder() = rig.close()

    @Test
    fun aSignatureInOneRoleLeavesTheOtherRoleToSign() = runBlocking {
        val service = WorkOrderService(rig.go)
        val instruction = "Arbeidsinstruks CO-2026-0141.pdf"
        val files = listOf("kart.pdf", instruction)
        // kart.pdf is in the list too, so this also checks which file resolveStatus picks.
        assertEquals(instruction to listOf("p", "f"), service.resolveStatus("987654321", "CO-2026-0141", files).let { it.file to it.requiredRoles })
        assertFalse(service.checkInstructionSigned("987654321", "CO-2026-0141", instruction, "p").isAccepted)

        assertTrue(service.signInstruction("987654321", "CO-2026-0141", instruction, "p").isAccepted)

        assertTrue(service.checkInstructionSigned("987654321", "CO-2026-0141", instruction, "p").isAccepted)
        assertEquals(listOf("f"), service.resolveStatus("987654321", "CO-2026-0141", files).requiredRoles)
    }
}
