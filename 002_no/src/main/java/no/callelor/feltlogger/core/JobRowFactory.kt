package no.callelor.feltlogger.core

import no.callelor.feltlogger.datasources.adapters.model.HarvestRole
import no.callelor.feltlogger.datasources.adapters.model.DeviationStatus

// Builds a JobDb row from its column values.
internal val JobRowFactory: (
  orderId: String,
  orgNum: String,
  clientName: String,
  orderNum: Long,
  originalSupplierName: String,
  connectedTradeOrderNum: String,
  serviceOrderId: String,
  ownerShipMark: String,
  message: String,
  addedSystemTime: Long,
  role: HarvestRole,
  serviceType: DeviationStatus,
  allForwarded: Boolean,
  allProduced: Boolean,
  isCurrent: Boolean
) -> JobDb = { orderId, orgNum, clientName, orderNum, originalSupplierName, connectedTradeOrderNum, serviceOrderId, ownerShipMark, message, addedSystemTime, role, serviceType, allForwarded, allProduced, isCurrent -> JobDb(
      orderId = orderId,
      orgNum = orgNum,
      clientName = clientName,
      orderNum = orderNum,
      originalSupplierName = originalSupplierName,
      connectedTradeOrderNum = connectedTradeOrderNum,
      serviceOrderId = serviceOrderId,
      ownerShipMark = ownerShipMark,
      message = message,
      addedSystemTime = addedSystemTime,
      role = role,
      serviceType = serviceType,
      allForwarded = allForwarded,
      allProduced = allProduced,
      isCurrent = isCurrent
      )
}
