// Stand-in for the map side of the native library libfeltlogg and the map services behind it: the map
// view of an order (its stands and features as layers), identify at a map point, the feature forms of
// the track-log and other collections, saving and deleting features, offline map preparation and the
// location smoothing filter. The order data comes from the store (Store.kt); what the program saves
// here (features, prepared orders) is kept in feltlogg-map.json beside the store file.
package feltloggstub

import java.io.File
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO
import java.util.UUID
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import no.callelor.common.AddGeoRefImageRequest
import no.callelor.common.AttributeValue
import no.callelor.common.CollectionForFeatureRequest
import no.callelor.common.CollectionNameResult
import no.callelor.common.CreateFeatureDefaultsInput
import no.callelor.common.CreateFeatureDefaultsResponse
import no.callelor.common.ElevationPoint
import no.callelor.common.ElevationRequest
import no.callelor.common.ElevationResponse
import no.callelor.common.GeoJpgZipRequest
import no.callelor.common.GeoJpgZipResponse
import no.callelor.common.GeoRefImageResult
import no.callelor.common.GeometryInput
import no.callelor.common.GlobalIdRequest
import no.callelor.common.JsonResponse
import no.callelor.common.MapImageAttachmentRequest
import no.callelor.common.ProductionReportForAreaRequest
import no.callelor.common.BoolMessage
import no.callelor.common.BufferGeometryRequest
import no.callelor.common.BufferGeometryResponse
import no.callelor.common.CommandResponse
import no.callelor.common.CurrentOrgResponse
import no.callelor.common.DeleteFeatureRequest
import no.callelor.common.EmptyRequest
import no.callelor.common.FeatureAttributes
import no.callelor.common.FeatureBundle
import no.callelor.common.FeatureCollection
import no.callelor.common.FieldFilter
import no.callelor.common.FileUpload
import no.callelor.common.FormDefinition
import no.callelor.common.FormSource
import no.callelor.common.FormTemplate
import no.callelor.common.GeometryType
import no.callelor.common.IdRequest
import no.callelor.common.IdentifyCallback
import no.callelor.common.IdentifyCandidate
import no.callelor.common.IdentifyRequest
import no.callelor.common.JsonStringResult
import no.callelor.common.LocationSample
import no.callelor.common.MapSearchAutoCompleteRequest
import no.callelor.common.MapSearchRequest
import no.callelor.common.MapFeature
import no.callelor.common.MapLayer
import no.callelor.common.MapLayerItem
import no.callelor.common.MapViewModelResponse
import no.callelor.common.MeasuringTicketsRequest
import no.callelor.common.NativeResponse
import no.callelor.common.NewFeatureRequest
import no.callelor.common.NewSmoothingFilterRequest
import no.callelor.common.OrgNumRequest
import no.callelor.common.CreateAndUploadPdfRequest
import no.callelor.common.PdfResult
import no.callelor.common.GeneratePdfRequest
import no.callelor.common.SyncCollectionUpdate
import no.callelor.common.PbCallback
import no.callelor.common.PrepStatusResponse
import no.callelor.common.SaveRequest
import no.callelor.common.SearchFeaturesRequest
import no.callelor.common.SearchField
import no.callelor.common.SearchItem
import no.callelor.common.SearchResponse
import no.callelor.common.SearchResult
import no.callelor.common.ServiceResult
import no.callelor.common.SlimFeature
import no.callelor.common.SmoothedLocation
import no.callelor.common.model.map.GeometryModel
import no.callelor.feature.map.coordinates.CoordinateConverter
import no.callelor.feature.map.identify.hits
import no.callelor.feature.map.model.MapPoint
import okio.ByteString.Companion.encodeUtf8
import okio.ByteString.Companion.toByteString

/** A feature the program saved: its collection, template, order, geometry (Esri JSON) and values. */
@Serializable
data class SavedFeature(
    val id: String,
    val collection: String,
    val template: String,
    val orderId: String,
    val geometry: String,
    val values: Map<Int, String> = emptyMap(),
)

/** An order whose map is prepared for offline use: how many of its layers are ready. */
@Serializable
data class PreparedOrder(val orderId: String, val total: Long, val done: Long, val errorCount: Long = 0)

/** A georeferenced image added to the map (a JPEG and its world file, zipped): its name and the extent it covers (WGS 84). */
@Serializable
data class GeoRefImage(val id: String, val name: String, val west: Double, val south: Double, val east: Double, val north: Double)

@Serializable
data class MapStoreData(
    val features: List<SavedFeature> = emptyList(),
    val prepared: List<PreparedOrder> = emptyList(),
    val geoRefImages: List<GeoRefImage> = emptyList(),
)

/**
 * A form collection the backend offers: its templates, and which machine role each belongs to; [alias] is its display
 * name, [form] the form its features are filled in with (the common one when null).
 */
private data class Collection(val name: String, val templates: List<Template>, val alias: String = name, val form: FormDefinition? = null)

private data class Template(val name: String, val title: String, val geometryType: GeometryType, val color: String)

class MapMethods(private val store: Store, private val callbacks: Callbacks, private val attachments: AttachmentMethods) {

    private val json = Json { prettyPrint = true; ignoreUnknownKeys = true; encodeDefaults = true }
    private val file = File(store.folder, FILE_NAME)
    private var data: MapStoreData =
        if (file.exists()) json.decodeFromString(MapStoreData.serializer(), file.readText()) else MapStoreData()

    /** The smoothing filter of the running track: its order, level and the last smoothed position. */
    private var filter: SmoothingFilter? = null
    private var smoothingLevel = 1

    private val methods: Map<String, Method<*, *>> = mapOf(
        "MapViewModel_PBMapViewModel" to Method(MeasuringTicketsRequest.ADAPTER, MapViewModelResponse.ADAPTER) {
            mapViewModel(it.orgNum, it.orderId)
        },
        "Identify" to Method(IdentifyRequest.ADAPTER, CurrentOrgResponse.ADAPTER) { CurrentOrgResponse(identify(it)) },
        "Collections_PBCollections" to Method(OrgNumRequest.ADAPTER, FormSource.ADAPTER) { FormSource(collections()) },
        "NewFeature_PBFeature" to Method(NewFeatureRequest.ADAPTER, FeatureBundle.ADAPTER) { newFeature(it.orgNum, it.form) },
        "SavePBSlimFeature_PBSlimFeature" to Method(SaveRequest.ADAPTER, SlimFeature.ADAPTER) { save(it) },
        "DeleteFeature" to Method(DeleteFeatureRequest.ADAPTER, BoolMessage.ADAPTER) { BoolMessage(delete(it.featureId)) },
        "PrepareOffline" to Method(MeasuringTicketsRequest.ADAPTER, BoolMessage.ADAPTER) { BoolMessage(prepare(it.orderId)) },
        "AlreadyPrepared_PBPrepareOfflineList" to Method(EmptyRequest.ADAPTER, PrepStatusResponse.ADAPTER) {
            PrepStatusResponse(items = data.prepared.map { it.toFileUpload() })
        },
        "DeleteAllCachedMapData" to Method(EmptyRequest.ADAPTER, BoolMessage.ADAPTER) {
            update { it.copy(prepared = emptyList()) }
            BoolMessage(true)
        },
        "ProductionInfoJson" to Method(MeasuringTicketsRequest.ADAPTER, JsonStringResult.ADAPTER) {
            JsonStringResult(productionInfo(it.orderId))
        },
        "NewSmoothingFilter" to Method(NewSmoothingFilterRequest.ADAPTER, CommandResponse.ADAPTER) {
            filter = SmoothingFilter(it.orderId)
            CommandResponse(message = "smoothing filter for ${it.orderId}")
        },
        "SmoothingFilterUpdate" to Method(LocationSample.ADAPTER, SmoothedLocation.ADAPTER) { sample ->
            val running = filter ?: SmoothingFilter("").also { filter = it }
            inNoGoZone(running.orderId, running.update(sample, smoothingLevel))
        },
        "SmoothingFilterStop" to Method(EmptyRequest.ADAPTER, CommandResponse.ADAPTER) {
            val stopped = filter
            filter = null
            CommandResponse(message = if (stopped != null) "stopped" else "not running")
        },
        "GetMapSearches" to Method(EmptyRequest.ADAPTER, SearchResult.ADAPTER) { SearchResult(SEARCHES) },
        "MapSearch" to Method(MapSearchRequest.ADAPTER, SearchResult.ADAPTER) { request ->
            val text = request.values.joinToString(" ") { it.value }.trim()
            SearchResult(searchable(request.searchId).filter { text.isNotEmpty() && it.name.contains(text, ignoreCase = true) })
        },
        "MapSearchAutoComplete" to Method(MapSearchAutoCompleteRequest.ADAPTER, SearchResponse.ADAPTER) { request ->
            SearchResponse(searchable(request.searchId).map { it.name }.filter { it.startsWith(request.prefix, ignoreCase = true) })
        },
        "BufferGeometry" to Method(BufferGeometryRequest.ADAPTER, BufferGeometryResponse.ADAPTER) {
            BufferGeometryResponse(buffer(GeometryModel.fromEsriJson(it.agsJson), it.radius).toEsriJson())
        },
        "SetSmoothingLevel" to Method(IdRequest.ADAPTER, CommandResponse.ADAPTER) {
            smoothingLevel = it.id.toInt().coerceAtLeast(0)
            CommandResponse(message = "level $smoothingLevel")
        },
        // The collection that holds the forms of an app feature, for a client that has the feature switched on.
        "CollectionForFeature" to Method(CollectionForFeatureRequest.ADAPTER, CurrentOrgResponse.ADAPTER) { request ->
            val client = store.client(request.orgNum) ?: throw NativeError("unknown client ${request.orgNum}")
            // The program names a feature in its own spelling ("Incidents" for "incidents").
            if (client.features.none { it.equals(request.feature, ignoreCase = true) }) throw NativeError("${client.name} does not use ${request.feature}")
            CurrentOrgResponse(client.featureCollections.entries.firstOrNull { it.key.equals(request.feature, ignoreCase = true) }?.value
                ?: throw NativeError("no collection for ${request.feature}"))
        },
        "AliasForCollection" to Method(CurrentOrgResponse.ADAPTER, CurrentOrgResponse.ADAPTER) { request ->
            CurrentOrgResponse(COLLECTIONS.firstOrNull { it.name == request.org_num }?.alias ?: throw NativeError("no collection ${request.org_num}"))
        },
        "FeatureForGlobalID" to Method(GlobalIdRequest.ADAPTER, FeatureBundle.ADAPTER) { request ->
            val saved = data.features.firstOrNull { it.id == request.gripGlobalID } ?: throw NativeError("no feature ${request.gripGlobalID}")
            bundle(saved)
        },
        "ResolveCreateFeatureFromIdentifyDefaults" to Method(CreateFeatureDefaultsInput.ADAPTER, CreateFeatureDefaultsResponse.ADAPTER) {
            CreateFeatureDefaultsResponse(createDefaults(it))
        },
        "ElevationForEsriGeometry" to Method(ElevationRequest.ADAPTER, ElevationResponse.ADAPTER) { elevation(it.geometryJson) },
        "GetMunicipalities" to Method(EmptyRequest.ADAPTER, SearchItem.ADAPTER) {
            SearchItem(id = MUNICIPALITY_SEARCH, name = "Municipality", fields = store.data.municipalities.map { SearchField(it.number, it.name) })
        },
        "ProductionReportForArea" to Method(ProductionReportForAreaRequest.ADAPTER, JsonResponse.ADAPTER) {
            JsonResponse(productionReport(it.orgNum, it.orderID, it.wgS84PolygonJSON))
        },
        "GetGeoJpgZipArchive" to Method(GeoJpgZipRequest.ADAPTER, GeoJpgZipResponse.ADAPTER) { request ->
            val input = GeometryInput.ADAPTER.decode(request.input)
            GeoJpgZipResponse(geoJpgZip(GeometryModel.fromEsriJson(input.geometry), request.filename.ifBlank { input.fileName }).toByteString())
        },
        // The order's forest fire permit: the last one saved for it, else a new one, in the client's forest fire collection.
        "SkogbrannCurrentFeature" to Method(MeasuringTicketsRequest.ADAPTER, FeatureBundle.ADAPTER) { request ->
            val client = store.client(request.rootId) ?: throw NativeError("unknown client ${request.rootId}")
            val orderId = request.report.orEmpty()
            if (client.orders.none { it.id == orderId }) throw NativeError("unknown order $orderId at ${client.name}")
            if (FOREST_FIRE !in client.features) throw NativeError("${client.name} does not use $FOREST_FIRE")
            val collection = client.featureCollections[FOREST_FIRE] ?: throw NativeError("no collection for $FOREST_FIRE")
            data.features.lastOrNull { it.orderId == orderId && it.collection == collection }?.let { bundle(it) }
                ?: newFeature(collection, COLLECTIONS.firstOrNull { it.name == collection }?.templates?.first()?.name
                    ?: throw NativeError("no collection $collection"))
        },
        // The client's forest fire collection, by its name.
        "GetSkogbrannCollection" to Method(OrgNumRequest.ADAPTER, MapFeature.ADAPTER) { MapFeature(name = forestFireCollection(it.orgNum)) },
        // The filled-in permit is kept as the order's current one, and its PDF attached to the order.
        "SkogbrannCreateAndUploadPdf" to Method(CreateAndUploadPdfRequest.ADAPTER, PdfResult.ADAPTER) { forestFirePdf(it) },
        // The report of a saved feature (the signed self-check), by the PDF service; the program uploads it to the order.
        "GeneratePdfReport" to Method(GeneratePdfRequest.ADAPTER, AddGeoRefImageRequest.ADAPTER) { request ->
            val owner = request.feature?.owner.orEmpty()
            val saved = data.features.firstOrNull { it.id == owner } ?: throw NativeError("no saved feature $owner")
            val client = store.client(request.organizationNumber) ?: throw NativeError("unknown client ${request.organizationNumber}")
            val order = client.orders.firstOrNull { it.id == saved.orderId } ?: throw NativeError("unknown order ${saved.orderId} at ${client.name}")
            AddGeoRefImageRequest(reportPdf(saved.collection, "${client.name}: ${order.name} (${order.id})", saved.values).toByteString())
        },
        "AllFeatures_PBFeatures" to Method(CurrentOrgResponse.ADAPTER, FeatureCollection.ADAPTER) { request ->
            featureCollection(request.org_num) { true }
        },
        // Features whose property (the order's "_orderId", or a form field by its name) has the value asked for.
        "SearchFeatures_PBFeatures" to Method(SearchFeaturesRequest.ADAPTER, FeatureCollection.ADAPTER) { request ->
            val field = formOf(request.collectionName).fields.firstOrNull { it.name == request.propertyName }?.id
            featureCollection(request.collectionName) {
                if (request.propertyName == ORDER_ID_FIELD) it.orderId == request.orderId else field != null && it.values[field] == request.orderId
            }
        },
        "ResolveEgenkontrollCollection" to Method(MeasuringTicketsRequest.ADAPTER, CollectionNameResult.ADAPTER) { request ->
            val (collection, template, order) = selfCheck(request)
            CollectionNameResult(collection, selfCheckFeature(collection, template, order.id)?.id.orEmpty())
        },
        // The order's self-check for the machine's role: the one saved for it, else a new one at the order's first stand.
        "GetOrCreateEgenkontrollFeature" to Method(MeasuringTicketsRequest.ADAPTER, ServiceResult.ADAPTER) { request ->
            val (collection, template, order) = selfCheck(request)
            val feature = selfCheckFeature(collection, template, order.id) ?: run {
                val centre = order.stands.firstOrNull()?.let { geometry(it.geometry).extent.center }
                    ?: throw NativeError("order ${order.id} has no stand to place its self-check at")
                val orderField = FORM.fields.first { it.name == ORDER_ID_FIELD }.id
                SavedFeature(UUID.randomUUID().toString(), collection, template, order.id, GeometryModel.Point(centre).toEsriJson(),
                    mapOf(orderField to order.id)).also { created -> update { it.copy(features = it.features + created) } }
            }
            ServiceResult(collection, feature.id)
        },
        "AddGeoRefImageToMap" to Method(AddGeoRefImageRequest.ADAPTER, GeoRefImageResult.ADAPTER) { addGeoRefImage(it.data.toByteArray()) },
        "MapImageAttachmentFileNames" to Method(GlobalIdRequest.ADAPTER, SearchResponse.ADAPTER) { request ->
            SearchResponse(imagesOver(request.gripGlobalID).map { it.name })
        },
        "MapImageAttachment" to Method(MapImageAttachmentRequest.ADAPTER, AddGeoRefImageRequest.ADAPTER) { request ->
            val image = imagesOver(request.gripGlobalID).firstOrNull { it.name == request.attachmentFileName }
                ?: throw NativeError("no image ${request.attachmentFileName} on ${request.gripGlobalID}")
            AddGeoRefImageRequest(File(store.folder, "$GEOREF_DIR/${image.id}.zip").readBytes().toByteString())
        },
    )

    /** The reply to a map method, or null when method is not one. A failure is a NativeResponse error. */
    fun call(method: String, input: ByteArray): ByteArray? {
        val handler = methods[method] ?: return null
        return try {
            handler.answer(input)
        } catch (e: Exception) {
            callbacks.log("ERROR", "$method failed: ${e.message}")
            NativeResponse.ADAPTER.encode(NativeResponse(true, "$method: ${e.message ?: e::class.simpleName}"))
        }
    }

    @Synchronized
    private fun update(change: (MapStoreData) -> MapStoreData): MapStoreData {
        data = change(data)
        store.folder.mkdirs()
        val temp = File(store.folder, "$FILE_NAME.tmp")
        temp.writeText(json.encodeToString(MapStoreData.serializer(), data))
        temp.renameTo(file)
        return data
    }

    private fun order(orderId: String) =
        store.allOrders().firstOrNull { it.id == orderId } ?: throw NativeError("unknown order $orderId")

    /** A feature drawn on an order's map: its layer, id, title and geometry. */
    private data class Shown(val layer: String, val id: String, val title: String, val geometry: GeometryModel)

    /**
     * The order's stands, its features and the features saved for it, layer by layer in drawing order; a saved feature
     * is titled by its name, or by its template when it has none.
     */
    private fun shown(orderId: String): List<Shown> {
        val order = order(orderId)
        return order.stands.map { Shown(STANDS, it.id, "${it.id} (${it.areaHa} ha, ${it.treeSpecies})", geometry(it.geometry)) } +
            order.features.map { Shown(it.layer, it.id, it.name, geometry(it.geometry)) } +
            data.features.filter { it.orderId == orderId && it.geometry.isNotEmpty() }.map {
                val name = formOf(it.collection).fields.firstOrNull { field -> field.name == "name" }?.let { field -> it.values[field.id] }
                Shown(it.collection, it.id, name?.takeIf { n -> n.isNotBlank() } ?: it.template, GeometryModel.fromEsriJson(it.geometry))
            }
    }

    /** [longitude, latitude] points: one is a point, a closed run of four or more a polygon, else a line. */
    private fun geometry(points: List<List<Double>>): GeometryModel {
        val mapPoints = points.map { MapPoint(it[0], it[1]) }
        return when {
            mapPoints.size == 1 -> GeometryModel.Point(mapPoints[0])
            mapPoints.size >= 4 && mapPoints.first() == mapPoints.last() -> GeometryModel.Polygons(listOf(mapPoints))
            else -> GeometryModel.Paths(listOf(mapPoints))
        }
    }

    private fun mapViewModel(orgNum: String, orderId: String): MapViewModelResponse {
        val layers = shown(orderId).groupBy { it.layer }.map { (layer, features) ->
            MapLayer(
                name = layer,
                items = features.map { it.geometry.type() }.distinct().map { type ->
                    MapLayerItem(title = layer, geometryType = type, color = colorOf(layer))
                },
                props = mapOf("orgNum" to orgNum, "orderId" to orderId) + templateOf(layer) +
                    features.associate { "feature.${it.id}" to it.geometry.toEsriJson() },
            )
        }
        // A feature may be made from any template of the collections; it starts tied to the order.
        val ops = COLLECTIONS.flatMap { c -> c.templates.map { IdentifyCandidate(c.name, it.name) } }
        return MapViewModelResponse(layers = layers, ops = ops, newFeatureDefaults = mapOf(ORDER_ID_FIELD to orderId))
    }

    /** Where a new feature of the layer is saved: the collection and template the layer is named by (name or title). */
    private fun templateOf(layer: String): Map<String, String> = COLLECTIONS.firstNotNullOfOrNull { c ->
        c.templates.firstOrNull { it.name == layer || it.title.equals(layer, ignoreCase = true) }
            ?.let { mapOf("collectionName" to c.name, "templateName" to it.name) }
    }.orEmpty()

    private fun GeometryModel.type() = when (this) {
        is GeometryModel.Point -> GeometryType.POINT
        is GeometryModel.Paths -> GeometryType.POLYLINE
        is GeometryModel.Polygons -> GeometryType.POLYGON
    }

    /**
     * Identify at (length, height) = (x, y) in the map's units, within mapWidthInMeters of the point
     * (the tolerance), over the layers listed (all when none) of the order open in the program: the
     * answer is a request id, and the hits arrive as an identify callback with that id, topmost first.
     */
    private fun identify(request: IdentifyRequest): String {
        val point = MapPoint(request.length, request.height, request.srid.takeIf { it != 0 } ?: MapPoint.WGS84)
        val orderId = store.data.device.currentOrderId
        val candidates = if (orderId != null) shown(orderId) else emptyList()
        val found = candidates.asReversed()
            .filter { request.listOfLayer.isEmpty() || it.layer in request.listOfLayer }
            .filter { hits(it.geometry, point, request.mapWidthInMeters) }
            .map { shown ->
                buildJsonObject {
                    put("layerId", shown.layer)
                    put("featureId", shown.id)
                    put("title", shown.title)
                    put("geometry", shown.geometry.toEsriJson())
                    // A saved feature is kept in its collection under its template: it can be edited and deleted.
                    data.features.firstOrNull { it.id == shown.id }?.let { put("collectionName", it.collection); put("templateName", it.template) }
                }.toString()
            }
        val requestId = UUID.randomUUID().toString()
        // The hits come after the answer, as from the map service: the caller knows the id first.
        Thread {
            Thread.sleep(IDENTIFY_DELAY_MS)
            callbacks.event(PbCallback(identifyResult = IdentifyCallback(requestId, found)))
        }.apply { isDaemon = true }.start()
        return requestId
    }

    private fun collections(): List<MapFeature> =
        COLLECTIONS.flatMap { c -> c.templates.map { MapFeature(globalId = it.name, name = c.name, title = it.title) } }

    /** The collection a template belongs to; collection may name the collection or be an org number. */
    private fun find(collection: String, template: String): Pair<Collection, Template> {
        val owners = COLLECTIONS.filter { it.name == collection }.ifEmpty { COLLECTIONS }
        for (c in owners) c.templates.firstOrNull { it.name == template }?.let { return c to it }
        throw NativeError("no template $template in $collection")
    }

    /** A new feature of the template: the collection's form, no values yet. */
    private fun newFeature(collection: String, templateName: String): FeatureBundle {
        val (c, template) = find(collection, templateName)
        return FeatureBundle(
            geometry = c.formDefinition,
            attributes = FeatureAttributes(),
            template = FormTemplate(name = template.name, description = template.title, collectionName = c.name),
            name = template.name,
            label = template.title,
        )
    }

    /**
     * Keeps the feature: its geometry from its data (Esri JSON; a feature filled in on a form alone has none), its order
     * from its "_orderId" field. A feature loaded from here (its owner is a saved feature's id) replaces that one.
     */
    private fun save(request: SaveRequest): SlimFeature {
        val feature = request.feature ?: throw NativeError("no feature to save")
        val geometry = feature.data.utf8()
        if (geometry.isNotEmpty()) GeometryModel.fromEsriJson(geometry)
        val values = feature.attributes?.fields.orEmpty().associate { it.fieldId to text(it) }
        val template = feature.template?.name ?: throw NativeError("the feature has no template")
        val collection = request.collectionName.ifBlank { feature.template.collectionName }
        val orderField = formOf(collection).fields.first { it.name == ORDER_ID_FIELD }.id
        val orderId = values[orderField] ?: throw NativeError("the feature has no order")
        val id = feature.owner.takeIf { owner -> data.features.any { it.id == owner } } ?: UUID.randomUUID().toString()
        val saved = SavedFeature(id, collection, template, orderId, geometry, values)
        update { it.copy(features = it.features.filterNot { old -> old.id == id } + saved) }
        collectionUpdated(orderId, collection)
        callbacks.log("INFO", "saved feature $id ($collection/$template) for order $orderId")
        return feature.copy(owner = id)
    }

    private fun forestFireCollection(orgNum: String): String {
        val client = store.client(orgNum) ?: throw NativeError("unknown client $orgNum")
        if (FOREST_FIRE !in client.features) throw NativeError("${client.name} does not use $FOREST_FIRE")
        return client.featureCollections[FOREST_FIRE] ?: throw NativeError("no collection for $FOREST_FIRE")
    }

    /**
     * Keeps the permit (its order from the request) and writes its PDF: the client, the order, the time and each visible
     * field of the form with its value; the PDF is attached to the order and the client's collections are told of it.
     */
    private fun forestFirePdf(request: CreateAndUploadPdfRequest): PdfResult {
        val collection = forestFireCollection(request.orgNum)
        val client = store.client(request.orgNum)!!
        val order = client.orders.firstOrNull { it.id == request.orderId } ?: throw NativeError("unknown order ${request.orderId} at ${client.name}")
        val feature = request.feature ?: throw NativeError("no forest fire form")
        val template = feature.template?.name ?: throw NativeError("the form has no template")
        val values = feature.attributes?.fields.orEmpty().associate { it.fieldId to text(it) }
        val id = feature.owner.takeIf { owner -> data.features.any { it.id == owner } } ?: UUID.randomUUID().toString()
        update { it.copy(features = it.features.filterNot { old -> old.id == id } + SavedFeature(id, collection, template, order.id, feature.data.utf8(), values)) }
        val now = LocalDateTime.now()
        val pdf = reportPdf(collection, "${client.name}: ${order.name} (${order.id})", values)
        val name = "Skogbrann-${order.id}-${now.format(DateTimeFormatter.ofPattern("yyyyMMdd-HHmmss"))}.pdf"
        attachments.attach(request.orgNum, order.id, name, "application/pdf", pdf)
        collectionUpdated(order.id, collection)
        callbacks.log("INFO", "forest fire permit $id of order ${order.id} saved, $name attached")
        return PdfResult(name, pdf.toByteString())
    }

    /** A form's PDF: the collection's name, whose it is, the time and each visible field of the form with its value. */
    private fun reportPdf(collection: String, whose: String, values: Map<Int, String>): ByteArray {
        fun esc(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        val html = buildString {
            append("<html><body><h1>").append(esc(COLLECTIONS.first { it.name == collection }.alias)).append("</h1>")
            append("<p>").append(esc(whose)).append("</p>")
            append("<p>").append(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))).append("</p><table>")
            formOf(collection).fields.filterNot { it.isHidden }.forEach {
                append("<tr><td>").append(esc(it.name)).append("</td><td>").append(esc(values[it.id].orEmpty())).append("</td></tr>")
            }
            append("</table></body></html>")
        }
        return PdfService.render(html)
    }

    private fun text(value: AttributeValue) =
        value.stringValue ?: value.longValue?.toString() ?: value.doubleValue?.toString() ?: ""

    private fun delete(featureId: String): Boolean {
        val gone = data.features.firstOrNull { it.id == featureId } ?: return false
        update { d -> d.copy(features = d.features.filterNot { it.id == featureId }) }
        collectionUpdated(gone.orderId, gone.collection)
        return true
    }

    /** The order's client's collections are told that [collection] changed (a feature or a forest fire permit saved). */
    private fun collectionUpdated(orderId: String, collection: String) {
        val client = store.data.clients.firstOrNull { c -> c.orders.any { it.id == orderId } } ?: return
        callbacks.event(PbCallback(syncCollectionUpdate = SyncCollectionUpdate("${client.orgNum}/$collection")))
    }

    /**
     * Prepares the order's map: each of its layers is made ready (there are no tiles to fetch), and
     * the progress is sent as a download event. An order already prepared is not prepared again.
     */
    private fun prepare(orderId: String): Boolean {
        data.prepared.firstOrNull { it.orderId == orderId }?.let { return true }
        val layers = shown(orderId).map { it.layer }.distinct().size.toLong()
        val prepared = PreparedOrder(orderId, total = layers, done = layers)
        update { it.copy(prepared = it.prepared + prepared) }
        callbacks.event(PbCallback(downloadMapOffline = prepared.toFileUpload()))
        return true
    }

    private fun featureCollection(collection: String, keep: (SavedFeature) -> Boolean): FeatureCollection {
        val c = COLLECTIONS.firstOrNull { it.name == collection } ?: throw NativeError("no collection $collection")
        return FeatureCollection(
            formDefinition = c.formDefinition,
            features = data.features.filter { it.collection == collection && keep(it) }.map { bundle(it) },
            geometryType = c.templates.first().geometryType,
        )
    }

    /** The client's self-check collection, the template for the machine's role (harvester first) and the order. */
    private fun selfCheck(request: MeasuringTicketsRequest): Triple<String, String, ContractorOrder> {
        val client = store.client(request.orgNum) ?: throw NativeError("unknown client ${request.orgNum}")
        val order = client.orders.firstOrNull { it.id == request.ContractorOrderId }
            ?: throw NativeError("unknown order ${request.ContractorOrderId} at ${client.name}")
        val collection = client.featureCollections[SELF_CHECK] ?: throw NativeError("${client.name} has no self-check collection")
        val templates = COLLECTIONS.firstOrNull { it.name == collection }?.templates ?: throw NativeError("no collection $collection")
        val template = templates[if (request.IsHarvester || templates.size < 2) 0 else 1].name
        return Triple(collection, template, order)
    }

    private fun selfCheckFeature(collection: String, template: String, orderId: String) =
        data.features.firstOrNull { it.collection == collection && it.template == template && it.orderId == orderId }

    /** The collection's form; the common one for a collection not listed. */
    private fun formOf(collection: String): FormDefinition = COLLECTIONS.firstOrNull { it.name == collection }?.formDefinition ?: FORM

    private val Collection.formDefinition: FormDefinition get() = form ?: FORM

    /**
     * The saved feature as the backend gives it back; a form with a "_globalId" field shows the feature's id there, and
     * one with a "name" field names the feature by it (else the template names it).
     */
    private fun bundle(saved: SavedFeature): FeatureBundle {
        val (c, template) = find(saved.collection, saved.template)
        val globalIdField = c.formDefinition.fields.firstOrNull { it.name == GLOBAL_ID_FIELD }?.id
        val name = c.formDefinition.fields.firstOrNull { it.name == "name" }?.let { saved.values[it.id] }?.takeIf { it.isNotBlank() }
        val values = saved.values + listOfNotNull(globalIdField?.let { it to saved.id })
        return FeatureBundle(
            geometry = c.formDefinition,
            attributes = FeatureAttributes(values.map { (field, value) -> AttributeValue(fieldId = field, stringValue = value) }),
            template = FormTemplate(name = template.name, description = template.title, collectionName = c.name),
            owner = saved.id,
            data = saved.geometry.encodeUtf8(),
            name = name ?: template.name,
            label = template.title,
        )
    }

    /**
     * A feature made from an identified one: the map's defaults, then those of the identified feature's values
     * that the form has a field for. The template must be one of the collections'.
     */
    private fun createDefaults(input: CreateFeatureDefaultsInput): Map<String, String> {
        val candidate = input.candidate ?: throw NativeError("no template to create the feature from")
        find(candidate.collectionName, candidate.templateName)
        val fields = FORM.fields.map { it.name }.toSet()
        val identified = input.request?.properties.orEmpty() + input.properties
        return input.defaults + identified.filterKeys { it in fields && it !in input.defaults }
    }

    /** The order's features and stands and the saved ones, by id. */
    private fun anyFeature(id: String): GeometryModel =
        data.features.firstOrNull { it.id == id && it.geometry.isNotEmpty() }?.let { GeometryModel.fromEsriJson(it.geometry) }
            ?: store.allOrders().flatMap { o -> o.stands.map { it.id to it.geometry } + o.features.map { it.id to it.geometry } }
                .firstOrNull { it.first == id }?.let { geometry(it.second) }
            ?: throw NativeError("no feature $id")

    /** The georeferenced images whose extent overlaps the feature's. */
    private fun imagesOver(featureId: String): List<GeoRefImage> {
        val extent = anyFeature(featureId).extent
        return data.geoRefImages.filter { it.west <= extent.xMax && it.east >= extent.xMin && it.south <= extent.yMax && it.north >= extent.yMin }
    }

    /**
     * The heights along the geometry from the seed's elevation grid (bilinear between its nodes), at each vertex and
     * every [ELEVATION_STEP_M] metres between them; the distance is from the start, in metres.
     */
    private fun elevation(esriJson: String): ElevationResponse {
        val grid = store.data.elevation ?: return ElevationResponse(error = "no elevation model")
        val geometry = try {
            GeometryModel.fromEsriJson(esriJson)
        } catch (e: Exception) {
            return ElevationResponse(error = "not a geometry: ${e.message}")
        }
        val line = when (geometry) {
            is GeometryModel.Point -> listOf(geometry.point)
            is GeometryModel.Paths -> geometry.paths.first()
            is GeometryModel.Polygons -> geometry.rings.first()
        }
        val points = mutableListOf<ElevationPoint>()
        var distance = 0.0
        for (i in line.indices) {
            val to = line[i]
            if (i > 0) {
                val from = line[i - 1]
                val length = metres(from, to)
                val steps = (length / ELEVATION_STEP_M).toInt()
                for (k in 1 until steps + 1) {
                    val f = k * ELEVATION_STEP_M / length
                    if (f >= 1) break
                    val p = MapPoint(from.x + (to.x - from.x) * f, from.y + (to.y - from.y) * f)
                    points += ElevationPoint(distance + f * length, grid.heightAt(p.x, p.y) ?: return outside())
                }
                distance += length
            }
            points += ElevationPoint(distance, grid.heightAt(to.x, to.y) ?: return outside())
        }
        return ElevationResponse(points)
    }

    private fun outside() = ElevationResponse(error = "the geometry lies outside the elevation model")

    private fun metres(a: MapPoint, b: MapPoint): Double {
        val dy = (b.y - a.y) * 111_320.0
        val dx = (b.x - a.x) * 111_320.0 * cos((a.y + b.y) / 2 * PI / 180)
        return Math.hypot(dx, dy)
    }

    /** The order's harvested stems inside the polygon, and all of them: volume per assortment, stems, logs, mean stem volume. */
    private fun productionReport(orgNum: String, orderId: String, polygonJson: String): String {
        val order = store.client(orgNum)?.orders?.firstOrNull { it.id == orderId } ?: throw NativeError("order $orderId not found for $orgNum")
        val polygon = GeometryModel.fromEsriJson(polygonJson) as? GeometryModel.Polygons ?: throw NativeError("the area is not a polygon")
        fun report(stems: List<Stem>, area: String) = buildJsonObject {
            val volume = stems.sumOf { s -> s.logs.sumOf { it.m3 } }
            put("esriPolygonJSON", area)
            put("volumePerAssortment", buildJsonObject {
                stems.flatMap { it.logs }.groupBy { it.assortment }.forEach { (a, logs) -> put(a, logs.sumOf { it.m3 }) }
            })
            put("numStems", stems.size)
            put("numLogs", stems.sumOf { it.logs.size })
            put("volume", volume)
            put("avgVolume", if (stems.isEmpty()) 0.0 else volume / stems.size)
        }
        val inside = order.stems.filter { hits(polygon, MapPoint(it.lon, it.lat), 0.0) }
        val all = outline(order.stands.flatMap { geometry(it.geometry).points }).toEsriJson()
        return buildJsonObject {
            put("orgNum", orgNum)
            put("orderID", orderId)
            put("mapReport", report(inside, polygonJson))
            put("totalReport", report(order.stems, all))
        }.toString()
    }

    /**
     * The map of the geometry's extent (with a margin) as a JPEG with its world file, zipped: the orders' stands and
     * features drawn as the map view draws them, north up, [IMAGE_WIDTH] pixels wide.
     */
    private fun geoJpgZip(geometry: GeometryModel, name: String): ByteArray {
        val e = geometry.extent
        val margin = maxOf(e.width, e.height, 0.001) * 0.1
        val west = e.xMin - margin
        val east = e.xMax + margin
        val south = e.yMin - margin
        val north = e.yMax + margin
        // Degrees of longitude are shorter than of latitude by the cosine of the latitude.
        val aspect = (north - south) / ((east - west) * cos((north + south) / 2 * PI / 180))
        val width = IMAGE_WIDTH
        val height = (width * aspect).toInt().coerceIn(1, 4 * IMAGE_WIDTH)
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color.WHITE
        g.fillRect(0, 0, width, height)
        fun px(p: MapPoint) = ((p.x - west) / (east - west) * width).toInt() to ((north - p.y) / (north - south) * height).toInt()
        fun draw(shape: GeometryModel, color: String) {
            g.color = Color.decode(color)
            when (shape) {
                is GeometryModel.Point -> px(shape.point).let { (x, y) -> g.fillOval(x - 4, y - 4, 8, 8) }
                is GeometryModel.Paths -> shape.paths.forEach { path ->
                    val xy = path.map(::px)
                    g.drawPolyline(xy.map { it.first }.toIntArray(), xy.map { it.second }.toIntArray(), xy.size)
                }
                is GeometryModel.Polygons -> shape.rings.forEach { ring ->
                    val xy = ring.map(::px)
                    g.drawPolygon(xy.map { it.first }.toIntArray(), xy.map { it.second }.toIntArray(), xy.size)
                }
            }
        }
        store.allOrders().forEach { order -> shown(order.id).forEach { draw(it.geometry, colorOf(it.layer)) } }
        draw(geometry, "#000000")
        g.dispose()
        val jpg = ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
        val xSize = (east - west) / width
        val ySize = (north - south) / height
        // World file: pixel width, two rotation terms, negative pixel height, then the centre of the top left pixel.
        val world = listOf(xSize, 0.0, 0.0, -ySize, west + xSize / 2, north - ySize / 2).joinToString("\n") { it.toString() } + "\n"
        val base = name.substringBeforeLast('.').ifBlank { "map" }
        val zip = ByteArrayOutputStream()
        ZipOutputStream(zip).use { out ->
            out.putNextEntry(ZipEntry("$base.jpg")); out.write(jpg); out.closeEntry()
            out.putNextEntry(ZipEntry("$base.jgw")); out.write(world.toByteArray()); out.closeEntry()
        }
        return zip.toByteArray()
    }

    /** Keeps a zipped JPEG and its world file as a map layer named by the image's file (the layer id), replacing one of that name. */
    private fun addGeoRefImage(bytes: ByteArray): GeoRefImageResult {
        val entries = mutableMapOf<String, ByteArray>()
        try {
            ZipInputStream(bytes.inputStream()).use { zip ->
                generateSequence { zip.nextEntry }.filter { !it.isDirectory }.forEach { entries[it.name] = zip.readBytes() }
            }
        } catch (e: Exception) {
            return GeoRefImageResult(true, "not a zip archive")
        }
        val jpg = entries.keys.firstOrNull { it.lowercase().endsWith(".jpg") || it.lowercase().endsWith(".jpeg") }
            ?: return GeoRefImageResult(true, "the archive holds no JPEG image")
        val world = entries.keys.firstOrNull { it.lowercase().substringAfterLast('.') in setOf("jgw", "jpgw", "wld") }
            ?: return GeoRefImageResult(true, "the archive holds no world file")
        val image = ImageIO.read(entries.getValue(jpg).inputStream()) ?: return GeoRefImageResult(true, "$jpg is not an image")
        val terms = entries.getValue(world).decodeToString().lines().mapNotNull { it.trim().toDoubleOrNull() }
        if (terms.size < 6) return GeoRefImageResult(true, "$world is not a world file")
        val (xSize, _, _, ySize, x0, y0) = terms
        val west = x0 - xSize / 2
        val north = y0 - ySize / 2
        // A world file in UTM zone 33N metres (a projected .prj) has its corners placed in degrees, as the map draws.
        val prj = entries.keys.firstOrNull { it.lowercase().endsWith(".prj") }?.let { entries.getValue(it).decodeToString() }.orEmpty()
        val projected = prj.trimStart().startsWith("PROJCS")
        if (projected && !Regex("zone[ _]33N", RegexOption.IGNORE_CASE).containsMatchIn(prj)) return GeoRefImageResult(true, "only UTM zone 33N is placed")
        val corners = listOf(west, west + xSize * image.width).flatMap { x -> listOf(north, north + ySize * image.height).map { y -> x to y } }
            .map { (x, y) -> if (projected) CoordinateConverter.toWgs84(x, y) else x to y }
        val id = jpg.substringAfterLast('/')
        File(store.folder, GEOREF_DIR).apply { mkdirs() }.resolve("$id.zip").writeBytes(bytes)
        val added = GeoRefImage(id, id, corners.minOf { it.first }, corners.minOf { it.second },
            corners.maxOf { it.first }, corners.maxOf { it.second })
        update { it.copy(geoRefImages = it.geoRefImages.filterNot { image -> image.id == id } + added) }
        return GeoRefImageResult(layerId = id)
    }

    private operator fun <T> List<T>.component6() = this[5]

    /** The georeferenced image kept as map layer [id] and its JPEG, for the map that draws it there; null for another layer. */
    fun geoRefImage(id: String): Pair<GeoRefImage, ByteArray>? {
        val image = data.geoRefImages.firstOrNull { it.id == id } ?: return null
        return ZipInputStream(File(store.folder, "$GEOREF_DIR/$id.zip").inputStream()).use { zip ->
            generateSequence { zip.nextEntry }.first { it.name.substringAfterLast('/') == image.name }
            image to zip.readBytes()
        }
    }

    private fun PreparedOrder.toFileUpload() = FileUpload(orderId = orderId, mapId = orderId, total = total, done = done, errorCount = errorCount)

    /** The order's stands: how many, and their area in whole hectares. */
    private fun productionInfo(orderId: String): String {
        val stands = order(orderId).stands
        return buildJsonObject {
            put("numPolygons", stands.size)
            put("totalArea", Math.round(stands.sumOf { it.areaHa }).toInt())
        }.toString()
    }

    /** What the search with [searchId] looks through: the orders on the map, or their stands. */
    private fun searchable(searchId: String): List<SearchItem> = store.allOrders().flatMap { order ->
        val stands = order.stands.map { stand ->
            SearchItem(id = stand.id, name = stand.id, description = order.name, geometry = geometry(stand.geometry).toEsriJson())
        }
        when (searchId) {
            ORDER_SEARCH -> {
                val points = stands.flatMap { GeometryModel.fromEsriJson(it.geometry).points }
                listOf(SearchItem(id = order.id, name = order.name, description = order.department, geometry = outline(points).toEsriJson()))
            }
            STAND_SEARCH -> stands
            else -> throw NativeError("unknown search $searchId")
        }
    }

    /** The smallest convex polygon around the points (Andrew's monotone chain). */
    private fun outline(points: List<MapPoint>): GeometryModel {
        val sorted = points.distinct().sortedWith(compareBy({ it.x }, { it.y }))
        if (sorted.size < 3) return if (sorted.size == 1) GeometryModel.Point(sorted[0]) else GeometryModel.Paths(listOf(sorted))
        fun cross(o: MapPoint, a: MapPoint, b: MapPoint) = (a.x - o.x) * (b.y - o.y) - (a.y - o.y) * (b.x - o.x)
        val hull = mutableListOf<MapPoint>()
        for (pass in 0..1) {
            val start = hull.size
            for (p in if (pass == 0) sorted else sorted.asReversed()) {
                while (hull.size >= start + 2 && cross(hull[hull.size - 2], hull[hull.size - 1], p) <= 0) hull.removeAt(hull.size - 1)
                hull.add(p)
            }
            hull.removeAt(hull.size - 1)
        }
        return GeometryModel.Polygons(listOf(hull + hull.first()), sorted[0].wkid)
    }

    /**
     * The geometry grown by radius (in its own units): the outline around a circle of that radius
     * at each of its vertices, which is the exact buffer of a point, a segment or a convex polygon.
     */
    private fun buffer(geometry: GeometryModel, radius: Double): GeometryModel {
        if (radius <= 0) throw NativeError("the buffer radius must be positive")
        val around = geometry.points.flatMap { p ->
            (0 until CIRCLE_STEPS).map { i ->
                val angle = 2 * PI * i / CIRCLE_STEPS
                MapPoint(p.x + radius * cos(angle), p.y + radius * sin(angle), geometry.wkid)
            }
        }
        return outline(around)
    }

    /** A smoothed position inside one of the order's no-go zones (layer "nogo") is warned about at the highest level. */
    private fun inNoGoZone(orderId: String, smoothed: SmoothedLocation): SmoothedLocation {
        if (store.allOrders().none { it.id == orderId }) return smoothed
        val at = MapPoint(smoothed.longitude, smoothed.latitude)
        val zone = shown(orderId).firstOrNull { it.layer == "nogo" && hits(it.geometry, at, 0.0) } ?: return smoothed
        return smoothed.copy(warningLevel = 1.0, warningMessage = "In the no-go zone ${zone.title}")
    }

    /**
     * Smooths positions with an exponential filter: each new position moves the smoothed one by a
     * share that shrinks as the level rises and as the position's accuracy gets worse. A position
     * that jumps far from the smoothed one (more than five times its accuracy) is warned about.
     */
    private class SmoothingFilter(val orderId: String) {
        private var lat = Double.NaN
        private var lng = Double.NaN
        private var accuracy = 0.0

        fun update(sample: LocationSample, level: Int): SmoothedLocation {
            val sampleAccuracy = sample.horizontalAccuracy.takeIf { it > 0 } ?: 1.0
            if (lat.isNaN()) {
                lat = sample.lat
                lng = sample.long
                accuracy = sampleAccuracy
                return SmoothedLocation(lat, lng, accuracy)
            }
            val jump = metres(lat, lng, sample.lat, sample.long)
            val weight = 1.0 / (1.0 + level * (sampleAccuracy / (accuracy + sampleAccuracy)) * 2)
            lat += (sample.lat - lat) * weight
            lng += (sample.long - lng) * weight
            accuracy = accuracy + (sampleAccuracy - accuracy) * weight
            val warning = jump > 5 * sampleAccuracy
            return SmoothedLocation(
                latitude = lat,
                longitude = lng,
                accuracy = accuracy,
                warningLevel = if (warning) 1.0 else 0.0,
                warningMessage = if (warning) "Position jumped ${jump.toInt()} m" else "",
            )
        }
    }

    companion object {
        const val FILE_NAME = "feltlogg-map.json"
        const val ORDER_ID_FIELD = "_orderId"
        private const val GLOBAL_ID_FIELD = "_globalId"
        private const val STANDS = "stands"
        private const val IDENTIFY_DELAY_MS = 50L
        private const val CIRCLE_STEPS = 32
        private const val ORDER_SEARCH = "order"
        private const val STAND_SEARCH = "stand"
        private const val MUNICIPALITY_SEARCH = "municipality"
        private const val FOREST_FIRE = "forestFire"
        private const val SELF_CHECK = "egenkontroll"
        private const val GEOREF_DIR = "georef"
        private const val ELEVATION_STEP_M = 25.0
        private const val IMAGE_WIDTH = 1024

        /** The map searches the backend offers: an order by its name, a stand by its id. */
        private val SEARCHES = listOf(
            SearchItem(id = ORDER_SEARCH, name = "Contractor order", fields = listOf(SearchField("name", "Order name"))),
            SearchItem(id = STAND_SEARCH, name = "Stand", fields = listOf(SearchField("id", "Stand id"))),
        )

        /**
         * The form every template's features are filled in with. A value names its field by the field's id; a field's
         * index is its place in the form.
         */
        private val FORM = FormDefinition(
            name = "feature",
            fields = listOf(
                FieldFilter(id = 1, name = ORDER_ID_FIELD, index = 0, isHidden = true),
                FieldFilter(id = 2, name = "name", index = 1, required = true),
                FieldFilter(id = 3, name = "comment", index = 2),
                FieldFilter(id = 4, name = GLOBAL_ID_FIELD, index = 3, isHidden = true),
                FieldFilter(id = 5, name = "expected_date_Date", index = 4),
                FieldFilter(id = 6, name = "completed_date_Date", index = 5),
            ),
        )

        /** The incident form: what happened on the job, how serious it is and of which kind; it has no geometry. */
        private val INCIDENT_FORM = FormDefinition(
            name = "incident",
            fields = listOf(
                FieldFilter(id = 1, name = ORDER_ID_FIELD, index = 1, isHidden = true),
                FieldFilter(id = 2, name = GLOBAL_ID_FIELD, index = 2, isHidden = true),
                FieldFilter(id = 3, name = "Title", index = 3, required = true),
                FieldFilter(id = 4, name = "SeverityCode", index = 4),
                FieldFilter(id = 5, name = "CaseTypeCode", index = 5),
                FieldFilter(id = 6, name = "Category", index = 6),
                FieldFilter(id = 7, name = "Description", index = 7),
            ),
        )

        /** The forest fire permit: the fire danger of the day, the precautions taken and who keeps the fire watch. */
        private val FOREST_FIRE_FORM = FormDefinition(
            name = "forestFire",
            fields = listOf(
                FieldFilter(id = 1, name = ORDER_ID_FIELD, index = 1, isHidden = true),
                FieldFilter(id = 2, name = "FireDanger", index = 2, required = true),
                FieldFilter(id = 3, name = "Precautions", index = 3),
                FieldFilter(id = 4, name = "FireWatch", index = 4),
            ),
        )

        /** The track log: the harvester's template first, the forwarder's second, as the map reads them. */
        private val COLLECTIONS = listOf(
            Collection(
                "Sporlogg",
                listOf(
                    Template("SporloggHogst", "Harvester track", GeometryType.POLYLINE, "#2E7D32"),
                    Template("SporloggLass", "Forwarder track", GeometryType.POLYLINE, "#6D4C41"),
                ),
                "Track log",
            ),
            Collection(
                "Registreringer",
                listOf(
                    Template("Velteplass", "Landing", GeometryType.POINT, "#1565C0"),
                    Template("Avvik", "Deviation", GeometryType.POINT, "#C62828"),
                    Template("Hensynssone", "Protected zone", GeometryType.POLYGON, "#F9A825"),
                ),
                "Registrations",
            ),
            Collection(
                "Egenkontroll",
                listOf(
                    Template("EgenkontrollHogst", "Harvester self-check", GeometryType.POINT, "#00838F"),
                    Template("EgenkontrollLass", "Forwarder self-check", GeometryType.POINT, "#4E342E"),
                ),
                "Self-check",
            ),
            Collection("Hendelser", listOf(Template("Hendelse", "Incident", GeometryType.POINT, "#AD1457")), "Incidents", INCIDENT_FORM),
            Collection("Skogbrann", listOf(Template("Skogbrann", "Forest fire permit", GeometryType.POINT, "#E65100")), "Forest fire", FOREST_FIRE_FORM),
        )

        private fun colorOf(layer: String): String =
            COLLECTIONS.flatMap { it.templates }.firstOrNull { it.name == layer }?.color ?: when (layer) {
                STANDS -> "#558B2F"
                "nogo" -> "#C62828"
                else -> "#1565C0"
            }
    }
}

/** How far apart two positions are, in metres (degrees as metres at the first one's latitude). */
internal fun metres(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val dy = (lat2 - lat1) * 111_320.0
    val dx = (lng2 - lng1) * 111_320.0 * cos(lat1 * PI / 180)
    return Math.hypot(abs(dx), abs(dy))
}
