/*
 * Resolves a collection name to its alias through the data source's storage client.
 */
package no.callelor.feltlogger.datasources.gateway

suspend fun CollectionNameLambda(
    dataSource: SkogbrannDataSource,
    collectionName: String,
): String =
    SkogbrannDataSource.getClient(dataSource).storage.getAliasForCollection(collectionName)
