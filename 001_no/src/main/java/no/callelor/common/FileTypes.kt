package no.callelor.common

/** The file types the app can show: PDF documents, images and zip archives. */
private val supportedFileTypes = setOf("pdf", "jpg", "jpeg", "png", "zip")

/** The type of a file, from its name: the extension in lower case, or "" when it has none. */
fun fileTypeOf(fileName: String): String =
    fileName.substringAfterLast('/').substringAfterLast('\\')
        .let { name -> if ('.' in name) name.substringAfterLast('.').lowercase() else "" }

fun isSupportedFileType(fileType: String): Boolean = fileType.lowercase() in supportedFileTypes

/** A file already packed as a zip archive, told by its name. */
fun isZipFile(filePath: String): Boolean = fileTypeOf(filePath) == "zip"

object FileTypes {
    fun typeOf(fileName: String): String = fileTypeOf(fileName)

    /** Whether a file of this type can be attached to a job. */
    fun isAttachmentType(fileType: String): Boolean = isSupportedFileType(fileType)
}

/**
 * The text made safe as a file or folder name on every desktop system: the characters that a file
 * system rejects or reads as a path (\\ / : * ? " < > |) and control characters become "_", and
 * trailing dots and blanks are dropped (Windows does not allow them).
 */
fun String.toSafeFileName(): String =
    map { c -> if (c in "\\/:*?\"<>|" || c.isISOControl()) '_' else c }
        .joinToString("")
        .trimEnd('.', ' ')
