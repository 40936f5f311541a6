/*
 * Gives access to the kotlinx serializer for the file viewer argument type.
 */
package no.callelor.feltlogger.features.file.fileviewer

import kotlinx.serialization.KSerializer

object ArgumentCompanion {
    fun serializer(): KSerializer<FileViewerViewModel.FileViewerArgument> =
        FileViewerViewModel.FileViewerArgument.serializer()
}
