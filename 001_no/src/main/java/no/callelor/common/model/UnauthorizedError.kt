package no.callelor.common.model

/** The service turned a request away because the user's sign-in is no longer valid. */
data object UnauthorizedError : Exception("Unauthorized")
