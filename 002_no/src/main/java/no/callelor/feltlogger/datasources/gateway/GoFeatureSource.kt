/*
 * Serves form-engine features from dbProvider.storage and turns featureApi events into a stream of
 * change times. Loading and saving run their loaders inside RemoteCallHelper.call, tagged with the
 * method name. Lookups call storage directly and turn any exception into a logged warning and an
 * empty or null result. observeFeature stacks three cold wrapper flows over the raw event flow, so
 * each collection of its result starts a new collection of featureApi.flow.
 */
package no.callelor.feltlogger.datasources.gateway

import java.util.Locale
import kotlinx.coroutines.a.l_2
import kotlinx.coroutines.flow.Flow
import no.callelor.common.CurrentOrgResponse
import no.callelor.common.FeatureBundle
import no.callelor.common.FeatureCollection
import no.callelor.common.FieldFilter
import no.callelor.common.FormSource
import no.callelor.common.Logger
import no.callelor.common.SlimFeature
import no.callelor.feature.formengine.FormFields
import no.callelor.feature.formengine.model.Feature
import no.callelor.feature.formengine.model.FeatureAttachment
import no.callelor.feature.formengine.model.FormEngineBO
import no.callelor.feltlogger.datasources.go.events.CallbackFlow
import no.callelor.feltlogger.datasources.go.events.CollectionUpdate
import obfshim.a
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.service.RemoteCallHelper

class GoFeatureSource(internal val dbProvider: GoInitializer, private val featureApi: CallbackFlow, internal val settings: EgenkontrollService) : FormEngineBO {
    /**
     * Tag for the warnings that failed lookups log.
     */
    internal val logTag = "FeltLoggGoFormEngineFeatures"

    // Load Feature
    override suspend fun getFeature(collectionName: String, orderId: String, globalId: String?, wfsBaseUrl: String?, token: String?): Feature {
        // A null globalId becomes empty and an empty orderId becomes null, and templateOf runs
        // before the loader as its argument.
        return RemoteCallHelper.call("getFeature") { templateFeatureLoader(collectionName, globalId.orEmpty(), null, orderId.ifEmpty { null }, templateOf(collectionName)) }
    }

    override suspend fun getEgenkontrollFeature(collectionName: String, egenkontrollName: String, offline: Boolean): Feature {
        return RemoteCallHelper.call("getEgenkontrollFeature") { harvestFeatureLoader(collectionName, egenkontrollName, offline) }
    }

    /**
     * Any exception yields an empty list after a warning, so a failure looks the same as having no
     * attachments.
     */
    override suspend fun listFeatures(collectionName: String, orderId: String): List<FeatureAttachment> {
        try {
            val paths = dbProvider.storage.getMapImageAttachmentFileNames(collectionName, orderId)
            return paths.map {
                FeatureAttachment(collectionName, orderId, it)
            }
        } catch (e: Exception) {
            Logger.instance.warn(logTag, "Feature does not exist")
        }
        return emptyList()
    }

    /**
     * A null collectionName returns null before any storage call, and orderId serves as the global
     * id.
     */
    internal suspend fun findFeature(collectionName: String?, orderId: String): FeatureBundle? {
        try {
            if (collectionName == null) return null
            return dbProvider.storage.getFeatureByGlobalId(collectionName, orderId)
        } catch (e: Exception) {
            Logger.instance.warn(logTag, "Feature does not exist")
        }
        return null
    }

    internal suspend fun fetchFeatureList(tableName: String):FormSource {
        return FormSource(dbProvider.storage.getCollections(tableName))
    }

    /** The template a new feature of [collectionName] is made from: the collection's first one. */
    private suspend fun templateOf(collectionName: String): String =
        fetchFeatureList(collectionName).collections.firstOrNull { it.name == collectionName }?.globalId.orEmpty()

    override suspend fun saveFeature(feature: SlimFeature, originalItemId: String?): Any? {
        // The collection name comes from the feature's template and is empty when there is none.
        return RemoteCallHelper.call("saveFeature") { slimFeatureSaver(feature, feature.template?.collectionName.orEmpty()) }
    }

    /**
     * The collectors after TypeFilterFlow cast unchecked, so it must stay first or any other event
     * type would throw.
     */
    fun observeFeature(collectionName: String): Flow<Long> {
        // The TypeFilterFlow checks that each value is indeed a CollectionUpdate

        return featureApi.flow
                .run { TypeFilterFlow(this) }
                .run { FeatureFilterFlow(this, collectionName) }
                .run { TimestampFlow(this) }
                .run { l_2.a(this) { _: Throwable -> emitCurrentTime() } }
    }

    /**
     * For example, orderId "GM12" with a visible field "ConsiderationNote" gives true, while
     * "AB12" gives false. Locale.ROOT keeps the lowercasing independent of the device locale.
     */
    private fun isConsideration(field: FieldFilter, orderId: String): Boolean {
        if ((orderId.startsWith("GM") || orderId.startsWith("GS")) && !field.isHidden) {
            if (field.name.lowercase(Locale.ROOT).contains("consideration")) {
                return true
            }
        }
        return false
    }

    /**
     * A null orderId returns the bundle unchanged; otherwise a missing geometry or _orderId field
     * throws NullPointerException.
     */
    internal fun filterByOrderId(feature: FeatureBundle, orderId: String?): FeatureBundle {
        if (orderId == null) return feature
        val schema = feature.geometry!!
        // The _orderId field must be present:
        val orderIdField = FormFields.getFieldByName(schema, "_orderId")!!.id
        val attr = feature.attributes
        // toMutableList gives the filter a new list and leaves the bundle's own list untouched.
        val filteredValues = attr?.fields?.toMutableList()?.let { FormFields.filterByOrderIdValue(it, orderIdField, orderId) }
        // Null attributes stay null, and null fields become an empty list.
        val newAttr = attr?.copy(fields = filteredValues ?: listOf())
        return feature.copy(attributes = newAttr)
    }

    private suspend fun loadStoredFeature(collectionName: String, orderId: String) =
        dbProvider.storage.getFeatureByGlobalId(collectionName, orderId)

    /**
     * Sends collectionName wrapped in CurrentOrgResponse, and the two ADAPTER objects encode the
     * request and decode a FeatureCollection.
     */
    private suspend fun loadStoredFeatures(collectionName: String) =
        dbProvider.storage.callRemote("AllFeatures_PBFeatures", CurrentOrgResponse(collectionName), CurrentOrgResponse.ADAPTER, FeatureCollection.ADAPTER)
}
