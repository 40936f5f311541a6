package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.Attachment

/**
 * Loads the PDFs already attached to the order for the given organisation; errors propagate.
 */
suspend fun GetOrderSuspend(dataSource: SkogbrannDataSource, orgNum: String, orderId: String): Attachment =
    SkogbrannDataSource.getClient(dataSource).storage.getSkogbrannExistingPdfNames(orgNum, orderId)
