package no.callelor.common.model.auth

/** The outcome of checking a one-time code for a mobile number; only [Success] signs the user in. */
enum class ValidationResult {
    Success,
    InvalidPhoneNumber,
    InvalidCode,
    UnknownPhoneNumber,
    MissingOrg,
    UnknownError,
}
