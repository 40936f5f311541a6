/*
 * Holds one control file's name and bytes with its SSID, machine and last connection time.
 */
package no.callelor.feltlogger.core

public data class ControlFileDb(
  public val ssid: String,
  public val machineId: String,
  public val lastConnectedSystemTime: Long,
  public val fileName: String,
  public val fileBytes: ByteArray,
)
