package no.callelor.common.model.account

/** What the user signs in with. */
enum class AccountType { MobileNumber, Email }
