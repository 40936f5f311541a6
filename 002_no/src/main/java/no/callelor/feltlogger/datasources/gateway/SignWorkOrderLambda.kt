package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.InstructionSignedRequest
import no.callelor.common.InstructionSignedResponse

/**
 * Sends one remote "SignWorkOrderInstruction" call for the instruction file, signed in the role
 * given by unitCode; each invoke repeats the call with the same request.
 */
class SignWorkOrderLambda(
    private val service: WorkOrderService,
    private val orgNum: String,
    private val orderId: String,
    private val instructionFile: String,
    private val unitCode: String,
) : suspend () -> InstructionSignedResponse {
    override suspend operator fun invoke(): InstructionSignedResponse =
        service.client.storage.callRemote(
            "SignWorkOrderInstruction",
            InstructionSignedRequest(orgNum, orderId, instructionFile, unitCode),
            InstructionSignedRequest.serializer,
            InstructionSignedResponse.serializer
        )
}
