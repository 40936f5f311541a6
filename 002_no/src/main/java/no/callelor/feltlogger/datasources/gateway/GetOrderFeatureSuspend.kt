/*
 * Fetches an order's current feature for an organisation from the storage client, without catching
 * errors.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.PbFeature

suspend fun GetOrderFeatureSuspend(dataSource: SkogbrannDataSource, orgNum: String, orderId: String): PbFeature =
    SkogbrannDataSource.getClient(dataSource).storage.getSkogbrannCurrentFeature(
        orgNum,
        orderId
    )
