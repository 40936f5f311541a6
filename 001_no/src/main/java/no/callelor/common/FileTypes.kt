package no.callelor.common

/** The file types the app can show: PDF documents, images and zip archives. */
private val supportedFileTypes = setOf("pdf", "jpg", "jpeg", "png", "zip")

/** The type of a file, from its name: the extension in lower case, or "" when it has none. */
fun fileTypeOf(fileName: String): String =
    fileName.substringAfterLast('/').substringAfterLast('\\')
        .let { name -> if ('.' in name) name.substringAfterLast('.').lowercase() else "" }

fun isSupportedFileType(fileType: String): Boolean = fileType.lowercase() in supportedFileTypes
