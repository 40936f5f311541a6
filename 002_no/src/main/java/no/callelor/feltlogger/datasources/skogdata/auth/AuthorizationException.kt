package no.callelor.feltlogger.datasources.skogdata.auth

/**
 * A refused login to a client's forestry system: the user is logged in but the forestry system
 * does not allow the user this client's data. The login stops on it (see
 * AuthService.queryAssignmentCount).
 */
class AuthorizationException(message: String) : Exception(message)
