/*
 * One LogLine row; time is epoch milliseconds, level a LogLevel ordinal.
 */
package no.callelor.library.logging.database

public data class LogLine(
  public val id: Long,
  public val time: Long,
  public val level: Long,
  public val tag: String,
  public val message: String,
)
