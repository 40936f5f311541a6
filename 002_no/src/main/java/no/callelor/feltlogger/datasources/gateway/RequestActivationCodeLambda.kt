/*
 * Asks the remote side to send an activation code for the given mobile number, wrapping it in an
 * ActivationCodeRequest and returning the decoded ActivationCodeResponse.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.ActivationCodeRequest
import no.callelor.common.ActivationCodeResponse

/**
 * Lambda wrapper for RequestActivationCode Go function call.
 */
internal class RequestActivationCodeLambda(
    private val authenticationService: AuthenticationService,
    private val mobileNumber: String,
) {
    suspend operator fun invoke(): ActivationCodeResponse {
        val requestData = ActivationCodeRequest(mobileNumber)
        // methodName is named while the rest are positional; Kotlin accepts this only because
        // methodName stays in its own first position.
        return authenticationService.provider.storage.callRemote(
            methodName = "RequestActivationCode" ,
            requestData ,
            ActivationCodeRequest.ADAPTER ,
            ActivationCodeResponse.ADAPTER ,
        ) as ActivationCodeResponse
    }

}
