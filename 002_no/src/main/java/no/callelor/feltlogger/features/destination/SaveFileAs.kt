/*
 * Destination carrying one file path; no branch in toGreenBoxAction matches it, so it maps to
 * null.
 */
package no.callelor.feltlogger.features.destination

data class SaveFileAs(
  val filePath: String,
) : Destination()
