/*
 * Holds one file's name, path and viewer type.
 */
package no.callelor.feltlogger.features.file.fileviewer.model

data class FileViewerUiModel(
    val fileName: String,
    val filePath: String,
    val type: FileViewerType
)
