/*
 * Saves a slim feature into the given collection through the storage of the data source's
 * provider, and returns what the storage returns.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.SaveRequest
import no.callelor.common.SlimFeature

suspend fun GoFeatureSource.slimFeatureSaver(slimFeatureToSave: SlimFeature, collectionName: String): SlimFeature {
    return dbProvider.storage.saveSlimFeature(
        SaveRequest(slimFeatureToSave, collectionName)
    )
}
