/*
 * An UnzipAction holding a path and a name, usable as a File entry's tap action.
 */
package no.callelor.feltlogger.features.file.unzip.state

class ShowFile(
    val path: String,
    val name: String
) : UnzipAction()
