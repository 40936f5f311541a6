package no.callelor.library.platform.storage.model

import java.io.File

/**
 * A file found in a folder: where it is, its name, its size in bytes and when it was last changed
 * (milliseconds since 1970).
 */
data class FileInfo(
    val path: String,
    val name: String,
    val size: Long,
    val lastModified: Long,
) {
    constructor(file: File) : this(file.path, file.name, file.length(), file.lastModified())
}
