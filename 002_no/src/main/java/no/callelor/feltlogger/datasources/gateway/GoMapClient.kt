package no.callelor.feltlogger.datasources.gateway

import okio.ByteString as UnknownFields
import no.callelor.common.AddGeoRefImageRequest
import no.callelor.common.BufferGeometryRequest
import no.callelor.common.BufferGeometryResponse
import no.callelor.common.CreateFeatureDefaultsResponse
import no.callelor.common.CreateFeatureDefaultsResponse as ResolveCreateFeatureResponse
import no.callelor.common.FeatureBundle
import no.callelor.common.FeatureBundle as NewFeatureTemplateResponse
import no.callelor.common.FileUpload
import no.callelor.common.FileUpload as PBPrepareOfflineList
import no.callelor.common.JsonStringResult
import no.callelor.common.MapViewModelResponse
import no.callelor.common.MapViewModelResponse as MapViewModel
import no.callelor.common.MeasuringTicketsRequest
import kotlin.Boolean
import kotlin.Boolean as PrepareOfflineTestResponse
import okio.ByteString as GetGeoJpgZipArchiveResponse
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import no.callelor.feltlogger.AppInfo
import no.callelor.feltlogger.datasources.go.nativecalls.GoRpcClient
import no.callelor.common.CreateFeatureDefaultsInput
import no.callelor.common.BoolMessage
import no.callelor.common.ElevationPoint
import no.callelor.common.ElevationResponse
import no.callelor.common.EmptyRequest
import no.callelor.common.GeoRefImageResult
import no.callelor.common.GeometryInput
import no.callelor.common.MapFeature
import no.callelor.common.SlimFeature
import no.callelor.feltlogger.datasources.go.dtos.ProductionInfoDto
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.service.ApiException
import no.callelor.service.runOperation

/**
 * Each call is wrapped in runOperation, and the string given is the operation name for that call.
 */
class GoMapClient internal constructor(
    private val initializer: GoInitializer,
    private val json: JsonHolder
) {
    internal val logTag = "FeltLoggGoMap"

    /** The initializer and the JSON holder under the names the calls of this client use. */
    internal val remote: GoInitializer get() = initializer
    internal val jsonHolder: JsonHolder get() = json

    suspend fun mapViewModel(
        organizationNumber: String,
        mapId: String
    ): MapViewModel? = runOperation("mapViewModel_PBMapViewModel") {
        val mapViewModel =
            initializer.storage.getMapViewModel(organizationNumber, mapId)
        mapViewModel
    }

    suspend fun identify(
        posX: Double,
        posY: Double,
        zoom: Long,
        collections: List<String>,
        rotation: Double,
    ): String = runOperation("identify") {
        val response =
            initializer.storage.identify(collections, posX, posY, rotation, zoom)
        response
    }

    suspend fun newFeature(
        orgNum: String,
        templateId: String
    ): NewFeatureTemplateResponse? = runOperation("newFeature_PBFeature") {
        val newFeatureTemplate = initializer.storage.newFeatureTemplate(orgNum, templateId)
        newFeatureTemplate
    }

    suspend fun resolveCreateFeature(
        defaults: CreateFeatureDefaultsInput,
    ): ResolveCreateFeatureResponse? = runOperation("resolveCreateFeatureFromIdentifyDefaults") {
        val response = initializer.storage.resolveCreateFeatureFromIdentifyDefaults(defaults)
        response
    }

    suspend fun saveSlimFeature(
        slimFeature: SlimFeature,
        orgNum: String
    ): SlimFeature = runOperation("savePBSlimFeature_PBSlimFeature") {
        val new = initializer.storage.saveSlimFeature(slimFeature, orgNum)
        new
    }

    suspend fun deleteFeature(
        orgNum: String,
        collectionId: String
    ) = runOperation("deleteFeature") {
        initializer.storage.deleteCachedCollection(orgNum, collectionId)
    }

    suspend fun getCollectionFeature(
        feature: String,
        orgNum: String
    ): MapFeature? = runOperation("collections_PBCollections") {
        // Fetches every cached collection for the organization and returns the first whose
        // globalId equals feature, or null when none match.
        val collections = initializer.storage.getCollections(orgNum).firstOrNull { it.globalId == feature }
        collections
    }

    suspend fun prepareOffline(
        orgNum: String,
        mapId: String
    ): PrepareOfflineTestResponse? = runOperation("prepareOffline") {
        val response = initializer.storage.prepareOffline(orgNum, mapId)
        response
    }

    /**
     * Returns true once deletion returns without throwing.
     */
    suspend fun deleteAllCachedMapData(): Boolean? = runOperation("deleteAllCachedMapData") {
        initializer.storage.deleteAllCachedMapData()
        true
    }

    suspend fun getProductionInfo(
        orgNum: String,
        mapId: String
    ): ProductionInfoDto? = runOperation(
        "productionInfoJson"
    ) {
        val productionInfo = initializer.storage.productionInfo(orgNum, mapId)
        // Debug builds decode strictly with the shared decoder, so malformed JSON surfaces as an
        // error; release builds use nullDecodeOrNull instead.
        if (BuildConfig.DEBUG)
            json.decoder.decodeFromString<ProductionInfoDto?>(productionInfo)
        else
            productionInfo.nullDecodeOrNull<ProductionInfoDto>()
    }

    suspend fun alreadyPrepared(
        orgNum: String,
        mapId: String
    ): PBPrepareOfflineList? = runOperation("alreadyPrepared_PBPrepareOfflineList") {
        val alreadyPreparedOffline = initializer.storage.alreadyPreparedOffline(orgNum, mapId)
        alreadyPreparedOffline
    }
    /**
     * The operation names are passed through unchanged.
     */
    suspend fun newSmoothingFilter(
        orgNum: String,
        ak: String,
        iid: String,
    ) = runOperation("newSmoothingFilter") {
        initializer.storage.newSmoothingFilter(orgNum, ak, iid)
    }

    /**
     * collId and featId are passed as Double, and v1 to v8 are forwarded in the same order;
     * storage reads them by position, so reordering arguments changes meaning.
     */
    suspend fun smoothingFilterUpdate(
        collId: Double, featId: Double, v1: Double, v2: Double, v3: Double, v4: Double,
        v5: Double,
        v6: Double,
        v7: Double,
        v8: Double,
    ) = runOperation("smoothingFilterUpdate") {
        initializer.storage.smoothingFilterUpdate(
            collId,
            featId,
            v1,
            v2,
            v3,
            v4,
            v5,
            v6,
            v7,
            v8,
        )
    }

    suspend fun smoothingFilterStop() = runOperation("smoothingFilterStop") {
        initializer.storage.smoothingFilterStop()
    }

    suspend fun setSmoothingLevel(i: Int) = runOperation("setSmoothingLevel") {
        initializer.storage.setSmoothingLevel(i)
    }

    suspend fun getGeoJpgZipArchive(
        geometry: GeometryInput,
        orgNum: String
    ): GetGeoJpgZipArchiveResponse? =
        runOperation("getGeoJpgZipArchive") {
            // Only the geometry field of the input is sent, together with the organization number.
            val response =
                initializer.storage.getGeoJpgZipArchive(geometry.geometry, orgNum)
            response
        }

    /**
     * The zip bytes are wrapped in an AddGeoRefImageRequest and sent by remote call rather than
     * through a dedicated storage method.
     */
    suspend fun addGeoRefImageToMap(
        geoZip: UnknownFields,
    ): GeoRefImageResult = runOperation("addGeoRefImageToMap") {
        val response = initializer.storage.callRemote(
            "AddGeoRefImageToMap",
            AddGeoRefImageRequest(geoZip),
            AddGeoRefImageRequest.ADAPTER,
            GeoRefImageResult.ADAPTER
        )
        response
    }

    suspend fun elevationForEsriGeometry(
        esriGeometry: String,
    ): ElevationResponse? = runOperation("elevationForEsriGeometry") {
        val response = initializer.storage.elevationForEsriGeometry(esriGeometry)
        response
    }

    suspend fun bufferGeometry(
        agsJson: String,
        radius: Double,
    ): String = runOperation("bufferGeometry") {
        // Only the result field of the BufferGeometryResponse is returned; radius is passed
        // unchanged, in whatever units the remote side expects.
        val result = initializer.storage.callRemote(
            "BufferGeometry",
            BufferGeometryRequest(agsJson, radius),
            BufferGeometryRequest.ADAPTER,
            BufferGeometryResponse.ADAPTER
        ).result
        result
    }

    /** The name PrepareOffline logs under. */
    internal val tag: String get() = logTag

    // The names the map data sources call this client by.

    suspend fun getMapViewModel(orgNum: String, orderId: String): MapViewModelResponse =
        checkNotNull(mapViewModel(orgNum, orderId)) { "No map view model for order $orderId" }

    /**
     * The org's form collection named [name] with its templates, or null when the org has none by
     * that name. The native side lists one entry per template: its globalId names the template
     * and its name the collection the template belongs to.
     */
    suspend fun findLayer(name: String, orgNum: String): MapCollection? =
        runOperation("collections_PBCollections") {
            val templates = initializer.storage.getCollections(orgNum).filter { it.name == name }
            if (templates.isEmpty()) null
            else MapCollection(name, templates.map { MapCollectionTemplate(it.globalId, it.title) })
        }

    suspend fun saveFeature(feature: SlimFeature, collection: String): SlimFeature = saveSlimFeature(feature, collection)

    suspend fun getTemplate(collection: String, templateName: String): FeatureBundle =
        checkNotNull(newFeature(collection, templateName)) { "No template $templateName in $collection" }

    /** Prepares the order's map for offline use (the client takes the order first). */
    suspend fun processPendingRequest(orderId: String, orgNum: String): Boolean? = prepareOffline(orgNum, orderId)

    /** Identifies the features of [collections] within [radius] of the map point (x, y) in spatial reference [srid]. */
    suspend fun searchAround(x: Double, y: Double, srid: Long, collections: List<String>, radius: Double): String =
        identify(x, y, srid, collections, radius)

    /** The geo-referenced JPEG archive of the geometry, as zip bytes. */
    suspend fun download(geometry: GeometryInput, fileName: String): UnknownFields =
        checkNotNull(getGeoJpgZipArchive(geometry, fileName)) { "No archive for ${geometry.fileName}" }

    suspend fun upload(geoZip: UnknownFields): GeoRefImageResult = addGeoRefImageToMap(geoZip)

    suspend fun createFeatureDefaults(defaults: CreateFeatureDefaultsInput): CreateFeatureDefaultsResponse =
        resolveCreateFeature(defaults) ?: CreateFeatureDefaultsResponse()

    /** The geometry grown by [radius] on every side, in Esri JSON. */
    suspend fun smoothFilter(esriGeometry: String, radius: Double): String = bufferGeometry(esriGeometry, radius)

    /**
     * Starts the order's offline map preparation (the native side does not start it twice) and
     * returns its progress, or null when the native side has none for the order.
     */
    suspend fun downloadMap(orgNum: String, orderId: String): FileUpload? {
        prepareOffline(orgNum, orderId)
        return alreadyPrepared(orgNum, orderId)
    }

    /** Whether the maps of the running orders are kept up to date by the native side. */
    suspend fun loadSettings(): Boolean = runOperation("GetMapAutoSync") {
        initializer.storage.callRemote("GetMapAutoSync", EmptyRequest(), EmptyRequest.ADAPTER, BoolMessage.ADAPTER).value
    }

    /** The elevation along the geometry (Esri JSON), point by point; a lookup the service refuses is an error. */
    suspend fun getElevationGraph(esriGeometry: String): List<ElevationPoint> {
        val response = checkNotNull(elevationForEsriGeometry(esriGeometry)) { "No elevation for the geometry" }
        if (response.error.isNotEmpty()) throw ApiException(response.error)
        return response.points
    }

    // The storage calls this client makes, each through its go lambda.

    private suspend fun GoRpcClient.getMapViewModel(orgNum: String, orderId: String) = MapViewModelLambda(this@GoMapClient, orgNum, orderId)()

    private suspend fun GoRpcClient.identify(collections: List<String>, x: Double, y: Double, mapWidthInMeters: Double, srid: Long) =
        IdentifyLambda(this@GoMapClient, collections, x, y, mapWidthInMeters, srid)()

    private suspend fun GoRpcClient.newFeatureTemplate(collection: String, templateName: String) =
        FetchTemplate(this@GoMapClient, collection, templateName)()

    private suspend fun GoRpcClient.resolveCreateFeatureFromIdentifyDefaults(defaults: CreateFeatureDefaultsInput) =
        ResolveCreateFeature(this@GoMapClient, defaults)()

    private suspend fun GoRpcClient.saveSlimFeature(feature: SlimFeature, collection: String) =
        StoreFeature(this@GoMapClient, feature, collection)()

    private suspend fun GoRpcClient.deleteCachedCollection(globalId: String, collection: String) =
        DeleteCachedCollectionLambda(this@GoMapClient, globalId, collection)()

    private suspend fun GoRpcClient.prepareOffline(orgNum: String, orderId: String) = PrepareOffline(this@GoMapClient, orgNum, orderId)()

    private suspend fun GoRpcClient.deleteAllCachedMapData() = DeleteAllCachedMapDataLambda(this@GoMapClient)()

    /** The production info of the order as the JSON the native side sends. */
    private suspend fun GoRpcClient.productionInfo(orgNum: String, orderId: String): String =
        callRemote("ProductionInfoJson", MeasuringTicketsRequest(orgNum = orgNum, orderId = orderId), MeasuringTicketsRequest.ADAPTER, JsonStringResult.ADAPTER).json

    private suspend fun GoRpcClient.alreadyPreparedOffline(orgNum: String, orderId: String) =
        AlreadyPreparedOrderLambda(this@GoMapClient, orgNum, orderId)()

    private suspend fun GoRpcClient.newSmoothingFilter(orgNum: String, orderId: String, role: String) =
        SendNewSmoothingFilter(this@GoMapClient, orgNum, orderId, role)()

    /**
     * The location in the order the map data source sends it (time, position, heading, altitude,
     * speed, each with its accuracy, then the horizontal accuracy), handed to the filter in the
     * order its sample takes.
     */
    private suspend fun GoRpcClient.smoothingFilterUpdate(
        epochSeconds: Double, lat: Double, lng: Double, heading: Double, headingAccuracy: Double,
        altitude: Double, altitudeAccuracy: Double, speed: Double, speedAccuracy: Double, accuracy: Double,
    ) = UpdateSmoothingFilter(
        this@GoMapClient, epochSeconds, lat, lng, altitude, speed, speedAccuracy, heading, headingAccuracy, accuracy, altitudeAccuracy,
    )()

    private suspend fun GoRpcClient.smoothingFilterStop() = StopSmoothingFilter(this@GoMapClient)()

    private suspend fun GoRpcClient.setSmoothingLevel(level: Int) = SetSmoothingLevel(this@GoMapClient, level)()

    private suspend fun GoRpcClient.getGeoJpgZipArchive(geometry: String, fileName: String) =
        GetGeoJpgZipArchiveLambda(this@GoMapClient, GeometryInput(geometry = geometry), fileName)()

    private suspend fun GoRpcClient.elevationForEsriGeometry(esriGeometry: String) = ElevationForGeometryLambda(this@GoMapClient, esriGeometry)()

    /** The holder's Json, under the name the strict decode uses. */
    private val JsonHolder.decoder: Json get() = json

    /** The value read from this JSON with the holder's Json, or null when it is null or does not read. */
    private inline fun <reified T> String.nullDecodeOrNull(): T? =
        runCatching { json.json.decodeFromString<T?>(this) }.getOrNull()
}

/** A form collection of an org and the templates its features are made from. */
data class MapCollection(val id: String, val layers: List<MapCollectionTemplate>)

/** A template of a form collection: its name and title. */
data class MapCollectionTemplate(val id: String, val title: String)

/** Whether this is a development build: the program was started without a version. */
private object BuildConfig {
    val DEBUG: Boolean get() = AppInfo.isDebug()
}
