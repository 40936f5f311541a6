/*
 * Puts a map client, a search source, a form engine and a data-source registry behind one set of
 * suspend functions for the map screens. Loading a screen combines a tracking layer lookup, a
 * search check and the map view model into one MapViewModelDto. Saving goes through the form
 * engine, which builds the request, and then the map client stores it. Identify results become
 * create-feature default values by sending the candidate and the event's layer data to the client.
 * The one-line methods at the end only forward under other names, so they behave like the methods
 * they call.
 */
package no.callelor.feltlogger.datasources.map

import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import l.f_2
import no.callelor.common.CreateFeatureDefaultsInput
import no.callelor.common.FeatureAttribute
import no.callelor.common.FormTemplate
import no.callelor.common.GeometryInput
import no.callelor.common.IdentifiedFeature
import no.callelor.common.IdentifyCandidate
import no.callelor.common.Logger
import no.callelor.common.SlimFeature
import no.callelor.common.model.registry.DataSourceRegistry
import no.callelor.common.model.map.ArcGISEvents.IdentifyResult.IdentityItemEvent
import no.callelor.feature.formengine.FormEngine
import no.callelor.feltlogger.datasources.gateway.GoDataSource
import no.callelor.feltlogger.datasources.gateway.GoMapClient
import no.callelor.feltlogger.datasources.go.dtos.HarvesterRole
import no.callelor.feltlogger.datasources.go.dtos.IdentifiedRole
import no.callelor.feltlogger.datasources.go.dtos.MainTracking
import no.callelor.feltlogger.datasources.go.dtos.MapOrder
import no.callelor.feltlogger.datasources.go.dtos.MapViewModelDto
import no.callelor.feltlogger.datasources.go.dtos.ProductionInfoDto
import obfshim.*

class IdentifyService(
    private val remoteSource: GoMapClient,
    private val searchSource: GoDataSource,
    private val formEngine: FormEngine,
    private val modelAdapter: DataSourceRegistry,
) {
    // Tag passed with every log call in this class.
    internal val logTag = "MapFeatureDataSource"

    /** The map client, under the name the production info lookup uses. */
    internal val dataSource: GoMapClient get() = remoteSource
    // Runs its remote calls one after another. Only the search check is guarded, so a failure in
    // the layer lookup or the view model request reaches the caller.
    suspend fun loadFeatureResult(
        projectId: String,
        orderId: String,
        role: IdentifiedRole,
    ): MapViewModelDto {

        val tracking = remoteSource.findLayer("Sporlogg", projectId)

        // A failed search lookup is logged and counted as no search, so it does not fail the whole
        // load.
        val hasSearch = try {
            searchSource.getMapSearches().items.isNotEmpty()
        } catch (e: Exception) {
            Logger.error(logTag, "Failed to check map search", e)
            false
        }

        val mapViewModelDto = remoteSource.getMapViewModel(projectId, orderId)
        val mapOrder = MapOrder(projectId, orderId, role)

        // With no tracking layer, mainTracking is null and the DTO is built without it.
        val mainTracking = if (tracking != null) {
            val trackStartTime = tracking.id
            // Harvesters use the first layer entry, all other roles the second
            val trackEndTime = if (role is HarvesterRole) {
                tracking.layers[0].id
            } else {
                // Non-harvester roles need at least two layer entries here, or the index throws.
                tracking.layers[1].id
            }
            MainTracking(projectId, orderId, role, trackStartTime, trackEndTime)
        } else {
            null
        }

        return MapViewModelDto(mapViewModelDto, mapOrder, mainTracking, hasSearch)
    }

    // The form engine ties the feature to the order first, and the request is then saved under
    // projectId.
    suspend fun applyGeometryUpdate(
        projectId: String,
        orderId: String,
        slimFeature: SlimFeature,
    ) {
        val updateFeatureRequest = formEngine.attachOrder(slimFeature, orderId)
        remoteSource.saveFeature(
            updateFeatureRequest,
            projectId,
        )
    }

    suspend fun saveGeometry(
        orderId: String,
        collectionName: String,
        templateName: String,
        featureId: String,
    ) {
        // The log line names the order, collection and template but not featureId.
        Logger.info(
            logTag,
            "Save geometry: OrderId: $orderId, CollectionName: $collectionName, TemplateName: $templateName,")
        // Fetches the template and lets the form engine build a new feature from it with featureId
        // and orderId. The request is then saved to that same collection.
        val featureResponse = remoteSource.getTemplate(collectionName, templateName)
        val request = formEngine.createFeature(featureResponse, featureId, orderId)
        remoteSource.saveFeature(request, collectionName)
    }

    fun productionInfoFlow(
        clientName: String,
        contextName: String,
    ): Flow<ProductionInfoDto?> = flow {
        // This is a cold flow. The request runs again on every collection: null first, then the
        // info, or null again when the lookup fails.
        ProductionInfoFetchLambda(this@IdentifyService, clientName, contextName)(this)
    }

    // The client takes the order id first and the project id second, the reverse of this method's
    // parameters.
    suspend fun processPendingRequest(
        projectId: String,
        orderId: String,
    ) {
        remoteSource.processPendingRequest(orderId, projectId)
    }

    // The start argument goes to the client unchanged. The x, y identify overload passes its srid
    // here, widened to Long, so 25833 arrives as 25833L.
    suspend fun searchAroundPoint(
        x: Double,
        y: Double,
        start: Long,
        runningCollectionsToSearch: List<String>,
        distanceRadius: Double,
    ) = remoteSource.searchAround(
        x,
        y,
        start,
        runningCollectionsToSearch,
        distanceRadius,
    )

    // Appends the downloaded bytes to the registry's zip file for job. Any content already in that
    // file stays in front of the new bytes.
    suspend fun downloadToFile(
        downloadRequest: GeometryInput,
        job: String,
    ): File {
        val fileDto = remoteSource.download(downloadRequest, job)

        val zipFile = modelAdapter.getZipFile(job)
        zipFile.appendBytes(fileDto.f())
        return zipFile
    }

    suspend fun uploadGeometry(file: f_2) = remoteSource.upload(file)

    suspend fun loadCreateFeatureConfig(
        clientName: String,
        contextName: String,
    ): CreateFeatureFromIdentifyConfig {
        // Makes the same view model request as loadFeatureResult, with clientName and contextName
        // in the project and order positions. Only ops and newFeatureDefaults are kept.
        val viewModel = remoteSource.getMapViewModel(clientName, contextName)
        val items = viewModel.ops
        val features = viewModel.newFeatureDefaults
        return CreateFeatureFromIdentifyConfig(items, features)
    }

    // Sends the candidate plus the event's layer, template, position and attributes to the client,
    // and returns the default values it answers with.
    suspend fun createFeatureFromIdentify(
        request: IdentifyCandidate,
        event: IdentityItemEvent,
        properties: Map<String, String>,
    ): Map<String, String> {
        val createFeatureRequest = CreateFeatureDefaultsInput(
            candidate = request,
            request = IdentifiedFeature(
                layerId = event.layerId,
                attributes = event.attributes?.map { FeatureAttribute(attributeName = it.first, value = it.second) }
                    ?: emptyList(),
                photo = event.photo?.let { f_2.a(it) }
                    ?: f_2.b,
                layerType = event.layer.type,
                layerName = event.layer.name,
                currentTemplate = FormTemplate(
                    name = event.layer.templateName,
                    description = event.layer.templateDescription,
                    collectionName = event.layer.collectionName,
                    pictureRequired = event.layer.pictureRequired,
                ),
                position = event.position,
                properties = event.properties,
            ),
            defaults = properties,
            properties = event.metadata
        )

        // Only the values map of the response is returned.
        val response = remoteSource.createFeatureDefaults(createFeatureRequest)
        return response.values
    }

    // Passes id and factor to the map client unchanged.
    suspend fun smoothFilter(
        id: String,
        factor: Double,
    ) = remoteSource.smoothFilter(id, factor)

    // The names the map screens and the tracker call this service by.

    /** Saves [geometry] (Esri JSON) as a new feature of the template in the collection, for the order. */
    suspend fun identify(orderId: String, collectionName: String, templateName: String, geometry: String) =
        saveGeometry(orderId, collectionName, templateName, geometry)

    /** Deletes the saved feature featureId of the organisation orgNum. */
    suspend fun deleteFeature(orgNum: String, featureId: String): Boolean =
        remoteSource.remote.storage.deleteFeature(orgNum, featureId)

    /** Identifies at the map point (x, y); the answer names the identify session. */
    suspend fun identify(x: Double, y: Double, srid: Int, collections: List<String>, tolerance: Double): String =
        searchAroundPoint(x, y, srid.toLong(), collections, tolerance)

    // orgNum and orderId fill the clientName and contextName positions, and each collection of the
    // returned flow makes a new request.
    fun observeProductionInfo(orgNum: String, orderId: String): Flow<ProductionInfoDto?> = productionInfoFlow(orgNum, orderId)

    // Hands the archive to uploadGeometry, which passes it to the map client's upload.
    suspend fun readGeoRefImage(geoZip: f_2) = uploadGeometry(geoZip)

    // orgNum and orderId fill the clientName and contextName positions of loadCreateFeatureConfig.
    suspend fun fetchCreateConfig(orgNum: String, orderId: String): CreateFeatureFromIdentifyConfig =
        loadCreateFeatureConfig(orgNum, orderId)

    /** The default values of a feature created from an identified one, as [createFeatureFromIdentify] asks them. */
    suspend fun resolveCreateFeatureFromIdentifyDefaults(
        candidate: IdentifyCandidate,
        identify: IdentityItemEvent,
        newFeatureDefaults: Map<String, String>,
    ): Map<String, String> = createFeatureFromIdentify(candidate, identify, newFeatureDefaults)
}
