/*
 * Lists an organisation's collections as MapFeature entries from the storage client.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.MapFeature

suspend fun ListCollectionsLambda(
    dataSource: SkogbrannDataSource,
    orgNum: String
): List<MapFeature> {
    return SkogbrannDataSource.getClient(dataSource).storage.getCollections(orgNum)
}
