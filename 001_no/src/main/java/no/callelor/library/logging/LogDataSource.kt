package no.callelor.library.logging

/**
 * The program's log store: [initialize] prepares it before the first line is written, [log] keeps
 * one line.
 */
interface LogDataSource {
    suspend fun initialize()

    fun log(level: Int, tag: String, msg: String, throwable: Throwable? = null)
}
