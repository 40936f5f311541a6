// Stand-in for the single-instance lock library that Main.kt names by shortened names only
// (io.github.c.a.a.a(appName).a(dir).a(), then lock.a()); the library itself cannot be named.
// A lock file in the app data directory, held with FileChannel.tryLock for as long as the program
// runs: a second copy, in another process or in the same one, fails to acquire it.
package io.github.c.a.a

import java.io.Closeable
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardOpenOption

/** The lock's builder: a(appName), then a(directory), then a() builds the lock. */
class a(private val appName: String) {
    private var directory: Path? = null

    /** The directory that holds the lock file. */
    fun a(directory: Path): a {
        this.directory = directory
        return this
    }

    /** Builds the lock; nothing is acquired until its a() is called. */
    fun a(): SingleInstanceLock {
        val dir = requireNotNull(directory) { "No lock directory set for $appName" }
        return SingleInstanceLock(appName, dir.resolve("$appName.lock"))
    }
}

class SingleInstanceLock internal constructor(private val appName: String, val lockFile: Path) : Closeable {
    private var channel: FileChannel? = null
    private var lock: FileLock? = null

    /**
     * Acquires the lock and holds it until [close] or the end of the process.
     * Throws IllegalStateException when another copy holds it.
     */
    @Synchronized
    fun a() {
        if (lock != null) return
        lockFile.parent?.let { Files.createDirectories(it) }
        val ch = FileChannel.open(lockFile, StandardOpenOption.CREATE, StandardOpenOption.WRITE)
        val acquired = try {
            ch.tryLock()
        } catch (e: OverlappingFileLockException) {
            null
        } catch (e: Exception) {
            ch.close()
            throw e
        }
        if (acquired == null) {
            ch.close()
            throw IllegalStateException("$appName is already running (lock held on $lockFile)")
        }
        channel = ch
        lock = acquired
    }

    /** Releases the lock, so that another copy may start. */
    @Synchronized
    override fun close() {
        lock?.release()
        channel?.close()
        lock = null
        channel = null
    }
}
