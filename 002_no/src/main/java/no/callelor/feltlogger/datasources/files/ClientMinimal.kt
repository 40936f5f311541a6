package no.callelor.feltlogger.datasources.files

import kotlinx.serialization.Serializable

/**
 * Minimal data required to build client directory structure
 */
@Serializable
data class ClientMinimal(
    val name: String,
    val orgNum: String
) : java.io.Serializable {
    /**
     * Empty companion lets extension members be declared on ClientMinimal itself.
     */
    companion object
}
