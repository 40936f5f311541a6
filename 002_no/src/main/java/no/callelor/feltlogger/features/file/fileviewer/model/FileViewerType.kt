package no.callelor.feltlogger.features.file.fileviewer.model

/**
 * How the file viewer shows a file: as an image or as a PDF document.
 */
enum class FileViewerType {
    Image,
    Pdf,
}
