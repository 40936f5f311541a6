/*
 * Checks a one-time code against a mobile number by calling ValidateActivationCode remotely and
 * returns the decoded ValidateCodeResponse to the caller.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.ValidateCodeRequest
import no.callelor.common.ValidateCodeResponse

/**
 * Lambda wrapper for ValidateActivationCode Go function call.
 */
internal class ValidateActivationCodeLambda(
    private val authenticationService: AuthenticationService,
    private val mobileNumber: String,
    private val oneTimeCode: Long,
) {
    suspend operator fun invoke(): ValidateCodeResponse {
        // The number and code go into the request in that order, matching ValidateCodeRequest's
        // constructor. No exception is caught here, so call or cast failures propagate.
        val requestData = ValidateCodeRequest(mobileNumber, oneTimeCode)
        return authenticationService.provider.storage.callRemote(
            "ValidateActivationCode" ,
                requestData,
            ValidateCodeRequest.ADAPTER,
                ValidateCodeResponse.ADAPTER ,
        ) as ValidateCodeResponse
    }
}
