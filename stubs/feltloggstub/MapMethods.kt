// Stand-in for the map side of the native library libfeltlogg and the map services behind it: the map
// view of an order (its stands and features as layers), identify at a map point, the feature forms of
// the track-log and other collections, saving and deleting features, offline map preparation and the
// location smoothing filter. The order data comes from the store (Store.kt); what the program saves
// here (features, prepared orders) is kept in feltlogg-map.json beside the store file.
package feltloggstub

import java.io.File
import java.util.UUID
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import no.callelor.common.AttributeValue
import no.callelor.common.BoolMessage
import no.callelor.common.BufferGeometryRequest
import no.callelor.common.BufferGeometryResponse
import no.callelor.common.CommandResponse
import no.callelor.common.CurrentOrgResponse
import no.callelor.common.DeleteFeatureRequest
import no.callelor.common.EmptyRequest
import no.callelor.common.FeatureAttributes
import no.callelor.common.FeatureBundle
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
import no.callelor.common.PbCallback
import no.callelor.common.PrepStatusResponse
import no.callelor.common.SaveRequest
import no.callelor.common.SearchField
import no.callelor.common.SearchItem
import no.callelor.common.SearchResponse
import no.callelor.common.SearchResult
import no.callelor.common.SlimFeature
import no.callelor.common.SmoothedLocation
import no.callelor.common.model.map.GeometryModel
import no.callelor.feature.map.identify.hits
import no.callelor.feature.map.model.MapPoint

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

@Serializable
data class MapStoreData(
    val features: List<SavedFeature> = emptyList(),
    val prepared: List<PreparedOrder> = emptyList(),
)

/** A form collection the backend offers: its templates, and which machine role each belongs to. */
private data class Collection(val name: String, val templates: List<Template>)

private data class Template(val name: String, val title: String, val geometryType: GeometryType, val color: String)

class MapMethods(private val store: Store, private val callbacks: Callbacks) {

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
            running.update(sample, smoothingLevel)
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

    /** The order's stands, its features and the features saved for it, layer by layer in drawing order. */
    private fun shown(orderId: String): List<Shown> {
        val order = order(orderId)
        return order.stands.map { Shown(STANDS, it.id, "${it.id} (${it.areaHa} ha, ${it.treeSpecies})", geometry(it.geometry)) } +
            order.features.map { Shown(it.layer, it.id, it.name, geometry(it.geometry)) } +
            data.features.filter { it.orderId == orderId }.map {
                Shown(it.collection, it.id, it.template, GeometryModel.fromEsriJson(it.geometry))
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
                props = mapOf("orgNum" to orgNum, "orderId" to orderId) +
                    features.associate { "feature.${it.id}" to it.geometry.toEsriJson() },
            )
        }
        // A feature may be made from any template of the collections; it starts tied to the order.
        val ops = COLLECTIONS.flatMap { c -> c.templates.map { IdentifyCandidate(c.name, it.name) } }
        return MapViewModelResponse(layers = layers, ops = ops, newFeatureDefaults = mapOf(ORDER_ID_FIELD to orderId))
    }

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
            geometry = FORM,
            attributes = FeatureAttributes(),
            template = FormTemplate(name = template.name, description = template.title, collectionName = c.name),
            name = template.name,
            label = template.title,
        )
    }

    /** Keeps the feature: its geometry from its data (Esri JSON), its order from its "_orderId" field. */
    private fun save(request: SaveRequest): SlimFeature {
        val feature = request.feature ?: throw NativeError("no feature to save")
        val geometry = feature.data.utf8()
        GeometryModel.fromEsriJson(geometry)
        val values = feature.attributes?.fields.orEmpty().associate { it.fieldId to text(it) }
        val orderField = FORM.fields.first { it.name == ORDER_ID_FIELD }.id
        val orderId = values[orderField] ?: throw NativeError("the feature has no order")
        val template = feature.template?.name ?: throw NativeError("the feature has no template")
        val collection = request.collectionName.ifBlank { feature.template.collectionName }
        val id = UUID.randomUUID().toString()
        update { it.copy(features = it.features + SavedFeature(id, collection, template, orderId, geometry, values)) }
        callbacks.log("INFO", "saved feature $id ($collection/$template) for order $orderId")
        return feature.copy(owner = id)
    }

    private fun text(value: AttributeValue) =
        value.stringValue ?: value.longValue?.toString() ?: value.doubleValue?.toString() ?: ""

    private fun delete(featureId: String): Boolean {
        val before = data.features.size
        return update { d -> d.copy(features = d.features.filterNot { it.id == featureId }) }.features.size < before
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

        private fun metres(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
            val dy = (lat2 - lat1) * 111_320.0
            val dx = (lng2 - lng1) * 111_320.0 * cos(lat1 * PI / 180)
            return Math.hypot(abs(dx), abs(dy))
        }
    }

    companion object {
        const val FILE_NAME = "feltlogg-map.json"
        const val ORDER_ID_FIELD = "_orderId"
        private const val STANDS = "stands"
        private const val IDENTIFY_DELAY_MS = 50L
        private const val CIRCLE_STEPS = 32
        private const val ORDER_SEARCH = "order"
        private const val STAND_SEARCH = "stand"

        /** The map searches the backend offers: an order by its name, a stand by its id. */
        private val SEARCHES = listOf(
            SearchItem(id = ORDER_SEARCH, name = "Contractor order", fields = listOf(SearchField("name", "Order name"))),
            SearchItem(id = STAND_SEARCH, name = "Stand", fields = listOf(SearchField("id", "Stand id"))),
        )

        /** The form every template's features are filled in with. */
        private val FORM = FormDefinition(
            name = "feature",
            fields = listOf(
                FieldFilter(id = 1, name = ORDER_ID_FIELD, index = 0, isHidden = true),
                FieldFilter(id = 2, name = "name", index = 1, required = true),
                FieldFilter(id = 3, name = "comment", index = 2),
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
            ),
            Collection(
                "Registreringer",
                listOf(
                    Template("Velteplass", "Landing", GeometryType.POINT, "#1565C0"),
                    Template("Avvik", "Deviation", GeometryType.POINT, "#C62828"),
                    Template("Hensynssone", "Protected zone", GeometryType.POLYGON, "#F9A825"),
                ),
            ),
        )

        private fun colorOf(layer: String): String =
            COLLECTIONS.flatMap { it.templates }.firstOrNull { it.name == layer }?.color ?: when (layer) {
                STANDS -> "#558B2F"
                "nogo" -> "#C62828"
                else -> "#1565C0"
            }
    }
}
