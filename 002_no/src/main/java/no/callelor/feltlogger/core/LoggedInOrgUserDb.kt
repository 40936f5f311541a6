/*
 * Holds one stored org user row: org number, credentials and two flags.
 */
package no.callelor.feltlogger.core

data class LoggedInOrgUserDb (
  val orgNum: String,
  val userName: String,
  val password: String,
  val fromFelLoggUser: Boolean,
  val isSkogData: Boolean,
)
