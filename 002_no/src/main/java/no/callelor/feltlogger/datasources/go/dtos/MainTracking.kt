/*
 * Immutable value holding organization number, order id, identified role, and collection name and
 * template.
 */
package no.callelor.feltlogger.datasources.go.dtos

data class MainTracking(
    val orgNum: String,
    val orderId: String,
    val role: IdentifiedRole,
    val collectionName: String,
    val collectionTemplate: String
)
