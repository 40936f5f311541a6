/*
 * Maps the login identifier kind to the account type stored in the logged-in state.
 */
package no.callelor.feltlogger.datasources.auth

import no.callelor.common.LoginIdentifierKind
import no.callelor.common.model.account.AccountType

object LoginTypeMapper {
    fun toLoginMethod(loginIdentifierKind: LoginIdentifierKind): AccountType {
        return when (loginIdentifierKind) {
            LoginIdentifierKind.LOGIN_IDENTIFIER_TYPE_MOBILE_NUMBER -> AccountType.MobileNumber
            LoginIdentifierKind.LOGIN_IDENTIFIER_TYPE_EMAIL -> AccountType.Email
            // Rather than picking a default, this throws IllegalStateException, so callers such as
            // FeltLoggUserMapper.map fail too.
            LoginIdentifierKind.LOGIN_IDENTIFIER_TYPE_UNKNOWN -> error("Unknown login identifier type from native bridge")
        }
    }
}
