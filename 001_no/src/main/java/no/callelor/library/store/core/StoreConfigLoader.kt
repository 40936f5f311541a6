package no.callelor.library.store.core

import java.io.File

/**
 * Where the stores keep their files: [directory], created on first use.
 */
class StoreConfigLoader(private val directory: File) {
    fun storeFile(name: String): File {
        directory.mkdirs()
        return File(directory, name)
    }
}
