package no.callelor.common.model.auth

/** How a request for a one-time code sent by SMS went. */
enum class OtpStatus {
    Success,
    InvalidPhoneNumber,
    SmsServiceFailed,
    UnknownError,
}

/** The outcome of a one-time code request, with the text to show when it failed (null when none). */
data class OtpResult(
    val status: OtpStatus,
    val errorMessage: String? = null,
)
