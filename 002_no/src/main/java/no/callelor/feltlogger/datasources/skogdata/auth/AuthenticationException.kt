package no.callelor.feltlogger.datasources.skogdata.auth

/**
 * A refused login to a client's forestry system: the forestry system did not accept the user name
 * and password. The login stops on it (see AuthService.queryAssignmentCount).
 */
class AuthenticationException(message: String) : Exception(message)
