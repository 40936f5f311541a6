/*
 * Looks up an organisation's forest-fire collection by remote call and returns the name of the
 * MapFeature it gets back.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.Logger
import no.callelor.common.MapFeature
import no.callelor.common.OrgNumRequest

suspend fun ForestFireCollectionLambda(dataSource: SkogbrannDataSource, orgNum: String): String {
        try {
            return SkogbrannDataSource.getClient(dataSource).storage.callRemote(
                "GetSkogbrannCollection",
                OrgNumRequest(orgNum),
                OrgNumRequest.codec,
                MapFeature.codec
            ).name()
        } catch (e: Exception) {
            Logger.d("FeltLoggGoForestFire", "Failed to forrest fire collection", e)
            // Any exception is logged and gives an empty string instead of being thrown to the
            // caller.
            return ""
        }
    }
