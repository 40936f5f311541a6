/*
 * Extension mappers that narrow a stored JobDb to JobMinimal, and a JobMinimal to the
 * ClientMinimal used for client folder lookups.
 */
package no.callelor.feltlogger.datasources.files

import no.callelor.feltlogger.core.JobDb

internal fun JobDb.toJobMinimal(): JobMinimal {
    return JobMinimal(
        clientName = clientName,
        originalSupplierName = originalSupplierName,
        orderNum = orderNum,
        orgNum = orgNum,
        orderId = orderId,
    )
}

internal fun JobMinimal.toClientMinimal(): ClientMinimal {
    return ClientMinimal(
        name = clientName,
        orgNum = orgNum,
    )
}
