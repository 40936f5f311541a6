/*
 * Wraps work order signing calls to the storage backend. Each method builds a request, sends it
 * through client.storage under a named remote call using RemoteCallHelper, and returns the decoded
 * result. The form instruction methods reuse the plain instruction methods, adding a "form:"
 * prefix to the file name. Signing itself is handed to SignWorkOrderLambda, which receives this
 * service.
 */
package no.callelor.feltlogger.datasources.gateway

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import no.callelor.common.InstructionSignedRequest
import no.callelor.common.InstructionSignedResponse
import no.callelor.common.OperationResult
import no.callelor.common.WorkOrderStatusRequest
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.service.RemoteCallHelper

class WorkOrderService(internal val client: GoInitializer) {
    /**
     * The request takes its arguments as orgNum, fileList, orderId, which differs from this
     * method's parameter order, so keep them matched when changing either side.
     */
    suspend fun resolveStatus(orgNum: String, orderId: String, fileList: List<String>): OperationResult =
        RemoteCallHelper.callRemote("ResolveWorkOrderStatus") {
            client.storage.callRemote(
                "ResolveWorkOrderStatus",
                WorkOrderStatusRequest(orgNum, fileList, orderId),
                WorkOrderStatusRequest.serializer,
                OperationResult.serializer
            )
        }

    suspend fun checkInstructionSigned(
        orgNum: String,
        orderId: String,
        fileName: String,
        role: String
    ): InstructionSignedResponse =
        RemoteCallHelper.callRemote("IsWorkOrderInstructionSigned") {
            client.storage.callRemote(
                "IsWorkOrderInstructionSigned",
                InstructionSignedRequest(orgNum, orderId, fileName, role),
                InstructionSignedRequest.serializer,
                InstructionSignedResponse.serializer
            )
        }

    suspend fun isSignatureRequired(orgNum: String): Boolean =
        RemoteCallHelper.callRemote("IsWorkOrderSignatureRequired") {
            client.storage.isWorkOrderSignatureRequired(orgNum)
        }

    /**
     * Unlike the other calls, the remote work here is given to a SignWorkOrderLambda built with
     * this service, so that class can reach the internal client through it.
     */
    suspend fun signInstruction(
        orgNum: String,
        orderId: String,
        instructionFile: String,
        unitCode: String
    ): InstructionSignedResponse =
        RemoteCallHelper.callRemote(
            "SignWorkOrderInstruction",
            SignWorkOrderLambda(this, orgNum, orderId, instructionFile, unitCode)
        )

    /**
     * A formInstruction "abc" is sent as instructionFile "form:abc", so form signing and its check
     * below use the same naming.
     */
    suspend fun signFormInstruction(
        orgNum: String,
        orderId: String,
        formInstruction: String,
        unitCode: String
    ): InstructionSignedResponse =
        signInstruction(orgNum, orderId, "form:$formInstruction", unitCode)

    suspend fun checkFormInstructionSigned(
        orgNum: String,
        orderId: String,
        formInstruction: String,
        unitCode: String
    ): InstructionSignedResponse =
        checkInstructionSigned(orgNum, orderId, "form:$formInstruction", unitCode)

    /**
     * Whether the organisation has work order signing switched off, asked once per collection;
     * the order's own check is built from it (orgCheck, fileCheck).
     */
    fun getWorkOrders(orgNum: String, orderId: String): Flow<Boolean> = flow {
        // orderId is not used, so the emitted value depends only on orgNum, and the remote call
        // runs again each time the flow is collected.
        emit(isSignatureDisabled(orgNum))
    }

    suspend fun isSignatureDisabled(orgNum: String): Boolean =
        RemoteCallHelper.callRemote("IsWorkOrderSignatureDisabled") {
            client.storage.isWorkOrderSignatureDisabled(orgNum)
        }
}
