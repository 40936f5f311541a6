/*
 * Map intent bundling orgNum, orderId, the IdentifiedRole, the collection name and template, and
 * whether to save immediately.
 */
package no.callelor.feltlogger.features.map.ui

import no.callelor.feltlogger.datasources.go.dtos.IdentifiedRole

data class StartTracking(
    val orgNum: String,
    val orderId: String,
    val role: IdentifiedRole,
    val collectionName: String,
    val collectionTemplate: String,
    val saveImmediately: Boolean
) : MapIntent(false)
