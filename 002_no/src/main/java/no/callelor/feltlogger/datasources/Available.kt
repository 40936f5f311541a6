/*
 * Update status that carries the newer version string reported by the update repository.
 */
package no.callelor.feltlogger.datasources

data class Available(
    val version: String,
) : UpdateStatus()
