package no.callelor.common.model.auth

import no.callelor.common.model.account.AccountType

/** The sign-in state as the login screens follow it: idle, signed in (with the user), or failed. */
sealed interface AuthState

/** No sign-in is in progress and nobody is signed in. */
data object AuthStateIdle : AuthState

data class AuthStateLoggedIn(
    val mobileNumber: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val loginIdentifierType: AccountType,
    val isUserAllowedToCreateNewOrganizations: Boolean,
) : AuthState

/** Signed out; a null [errorMessage] means there is no error to show. */
data class AuthStateError(val errorMessage: String? = null) : AuthState
