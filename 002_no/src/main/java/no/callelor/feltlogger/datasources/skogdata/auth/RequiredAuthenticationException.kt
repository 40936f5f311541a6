package no.callelor.feltlogger.datasources.skogdata.auth

/**
 * A refused login to a client's forestry system: the forestry system asks for a login before it
 * answers (no login is kept for the client). The login stops on it (see
 * AuthService.queryAssignmentCount).
 */
class RequiredAuthenticationException(message: String) : Exception(message)
