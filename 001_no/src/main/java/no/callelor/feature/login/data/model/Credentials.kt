package no.callelor.feature.login.data.model

/**
 * A stored Skogdata login as the login form shows it: the client's organisation number, the user
 * name and the password. [isSaved] is false when the service keeps the login without its password,
 * so the form asks for it again.
 */
data class Credentials(
    val orgNum: String,
    val userName: String,
    val password: String,
    val isSaved: Boolean,
)
