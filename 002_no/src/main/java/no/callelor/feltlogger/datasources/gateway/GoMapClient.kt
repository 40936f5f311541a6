package no.callelor.feltlogger.datasources.gateway

import bytes.UnknownFields
import no.callelor.common.AddGeoRefImageRequest
import no.callelor.common.BufferGeometryRequest
import no.callelor.common.BufferGeometryResponse
import no.callelor.common.CreateFeatureDefaultsInput
import no.callelor.common.ElevationResponse
import no.callelor.common.GeoRefImageResult
import no.callelor.common.GeometryInput
import no.callelor.common.MapFeature
import no.callelor.common.SlimFeature
import no.callelor.feltlogger.datasources.go.dtos.ProductionInfoDto
import no.callelor.feltlogger.datasources.go.init.GoInitializer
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
}
