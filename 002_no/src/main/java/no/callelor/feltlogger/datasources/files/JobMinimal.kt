package no.callelor.feltlogger.datasources.files

import kotlinx.serialization.Serializable

/**
 * Minimal data required to build a directory structure
 */
@Serializable
data class JobMinimal(
    val clientName: String,
    val originalSupplierName: String,
    val orderNum: Long,
    val orgNum: String,
    val orderId: String
) : java.io.Serializable {
    /**
     * Empty companion lets extension members be declared on JobMinimal itself.
     */
    companion object
}
