/*
 * Destination naming a local file path and name, forwarding clearBackStack, which defaults to
 * false, to Destination.
 */
package no.callelor.feltlogger.features.destination

data class OpenFileExternal(
  val localFilePath: String,
  val fileName: String,
  override val clearBackStack: Boolean = false,
) : Destination(clearBackStack)
