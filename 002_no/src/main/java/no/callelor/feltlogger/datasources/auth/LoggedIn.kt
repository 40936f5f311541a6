/*
 * State for a logged-in user, carrying contact details, the account type, an organization-creation
 * permission and the contractor role.
 */
package no.callelor.feltlogger.datasources.auth

import no.callelor.common.model.account.AccountType

data class LoggedIn(
    val mobileNumber: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val loginIdentifierType: AccountType,
    val isUserAllowedToCreateNewOrganizations: Boolean,
    val contractorRole: ContractorRole) : LoginState()
