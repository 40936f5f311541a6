package no.callelor.library.store.data.local

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import no.callelor.library.feltboks.model.Feltboks
import no.callelor.library.store.core.StoreConfigLoader

/**
 * The FeltBoks credentials known on this machine, one entry per SSID, kept in a file in the
 * store folder that [configLoader] names.
 */
class FeltBoksStore(private val configLoader: StoreConfigLoader) {
    private val json = Json { ignoreUnknownKeys = true }
    private val serializer = ListSerializer(Feltboks.serializer())
    private val lock = Mutex()

    private val file get() = configLoader.storeFile("feltboks.json")

    suspend fun getAll(): List<Feltboks> = lock.withLock { read() }

    suspend fun getBySsid(ssid: String): Feltboks? = getAll().firstOrNull { it.ssid == ssid }

    /** Saves [feltboks], replacing the entry with the same SSID. */
    suspend fun save(feltboks: Feltboks) = lock.withLock {
        write(read().filterNot { it.ssid == feltboks.ssid } + feltboks)
    }

    /** Removes every stored FeltBoks. */
    suspend fun removeFeltBoks() = lock.withLock {
        withContext(Dispatchers.IO) { file.delete() }
        Unit
    }

    private suspend fun read(): List<Feltboks> = withContext(Dispatchers.IO) {
        val f = file
        if (f.exists()) json.decodeFromString(serializer, f.readText()) else emptyList()
    }

    private suspend fun write(list: List<Feltboks>) = withContext(Dispatchers.IO) {
        val f = file
        val tmp = java.io.File(f.path + ".tmp")
        tmp.writeText(json.encodeToString(serializer, list))
        if (!tmp.renameTo(f)) {
            f.writeText(tmp.readText())
            tmp.delete()
        }
    }
}
