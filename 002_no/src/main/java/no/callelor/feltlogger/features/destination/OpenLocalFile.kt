/*
 * Destination for a local file given by path and name. It can carry an optional ActionDestination
 * and forwards clearBackStack and popOnce, both false by default, to Destination.
 */
package no.callelor.feltlogger.features.destination

data class OpenLocalFile(
    val localFilePath: String,
    val fileName: String,
    val actionDestination: ActionDestination? = null,
    override val clearBackStack: Boolean = false,
    override val popOnce: Boolean = false,
) : Destination(clearBackStack, popOnce)
