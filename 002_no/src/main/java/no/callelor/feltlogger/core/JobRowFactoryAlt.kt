package no.callelor.feltlogger.core

import no.callelor.feltlogger.datasources.database.types.JobDbCurrentRole
import no.callelor.feltlogger.datasources.database.types.JobDbServiceType

// Builds a JobDb row from its column values.
internal val JobRowFactoryAlt: (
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
  role: JobDbCurrentRole,
  serviceType: JobDbServiceType,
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
