package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.Order

/**
 * Loads the order for the given organisation; errors propagate.
 */
suspend fun GetOrderSuspend(dataSource: SkogbrannDataSource, orgNum: String, orderId: String): Order =
    SkogbrannDataSource.getClient(dataSource).storage.getOrder(orgNum, orderId)
