/*
 * One job record with order, client and supplier text fields, an added time as Long, a typed role
 * and serviceType, and three Boolean flags; as a data class it compares by value.
 */
package no.callelor.feltlogger.core

import no.callelor.feltlogger.datasources.adapters.model.DeviationStatus
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole

data class JobDb(
    val orderId: String,
    val orgNum: String,
    val clientName: String,
    val orderNum: Long,
    val originalSupplierName: String,
    val connectedTradeOrderNum: String,
    val serviceOrderId: String,
    val ownerShipMark: String,
    val message: String,
    val addedSystemTime: Long,
    val role: HarvestRole,
    val serviceType: DeviationStatus,
    val allForwarded: Boolean,
    val allProduced: Boolean,
    val isCurrent: Boolean,
)
