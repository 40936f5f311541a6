// Stand-in for the map view of the commercial map SDK under the map library (its MapView
// composable and the identify and sketch tools behind it): that SDK is served by no registry.
// This view draws the layers' point, line and polygon geometries within the map's extent (and, for a
// layer the native library added a georeferenced image as, that image over its extent), pans
// (drag) and zooms (mouse wheel, pinch), reports a click as a map point (identify, or a point of
// the geometry drawn while the map is measuring or adding a feature) and shows the device position
// and the line of the tracked job.
// No tiles are fetched.
package no.callelor.feature.map.view

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.onPointerEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import feltloggstub.NativeEntry
import kotlin.math.pow
import kotlinx.coroutines.flow.SharedFlow
import no.callelor.common.model.map.ArcGISEvents
import no.callelor.common.model.map.ClearHighlight
import no.callelor.common.model.map.CollectionChanged
import no.callelor.common.model.map.GeometryModel
import no.callelor.common.model.map.HighlightGeometry
import no.callelor.common.model.map.MapEvent
import no.callelor.common.model.map.MapEventRefresh
import no.callelor.common.model.map.MapFeatureState
import no.callelor.common.model.map.MapPosition
import no.callelor.common.model.map.MapSource
import no.callelor.common.model.map.MeasureSelection
import no.callelor.common.model.map.TrackingChanged
import no.callelor.common.model.map.TrackingStoppedEvent
import no.callelor.common.model.map.ZoomToGeometry
import no.callelor.feature.map.config.MapConfig
import no.callelor.feature.map.model.MapExtent
import no.callelor.feature.map.model.MapPoint
import org.jetbrains.skia.Image

/** How far from a click, in pixels, identify looks for features. */
private const val CLICK_TOLERANCE_PX = 8.0

/** The extent shown when there is nothing to fit: the whole world in WGS 84. */
private val WORLD = MapExtent(-180.0, -90.0, 180.0, 90.0)

/** The map's viewpoint: the map point at the view's centre and the map units per pixel. */
private data class Viewpoint(val center: MapPoint, val unitsPerPixel: Double) {
    fun toScreen(p: MapPoint, width: Float, height: Float) = Offset(
        (width / 2 + (p.x - center.x) / unitsPerPixel).toFloat(),
        (height / 2 - (p.y - center.y) / unitsPerPixel).toFloat(),
    )

    fun toMap(o: Offset, width: Float, height: Float) = MapPoint(
        center.x + (o.x - width / 2) * unitsPerPixel,
        center.y - (o.y - height / 2) * unitsPerPixel,
        center.wkid,
    )

    companion object {
        /** The viewpoint that shows all of extent in a view of width by height pixels. */
        fun fit(extent: MapExtent, width: Float, height: Float): Viewpoint {
            // A single point has no size: show 0.01 map units around it.
            val w = maxOf(extent.width, 0.01)
            val h = maxOf(extent.height, 0.01)
            return Viewpoint(extent.center, maxOf(w / width.coerceAtLeast(1f), h / height.coerceAtLeast(1f)) * 1.1)
        }
    }
}

/**
 * The map: the layers of config's layer source (bottom first), the measured geometry while the
 * map is measuring, the feature highlighted by a [HighlightGeometry] event, the tracked job's line
 * ([TrackingChanged] events) and the device from state. It starts at state's viewpoint, else at
 * the layers' extent; a [ZoomToGeometry] event moves it. A click reports [MapEvent.Identify] at the clicked map point, or [MapEvent.FeatureTapped]
 * while config's context is a measure or a feature being added ([MapFeatureState]).
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ArcGisMapView(
    modifier: Modifier,
    state: MapPosition,
    events: SharedFlow<out ArcGISEvents>,
    isExpanded: Boolean,
    config: MapConfig,
    isLoading: Boolean,
    onEvent: (MapEvent) -> Unit,
) {
    val layers by config.layerSource.layers.collectAsState()
    val command by config.commands.commands.collectAsState()
    // Null until the map is panned, zoomed or moved by an event: then it follows state and layers.
    var viewpoint by remember(state.viewpoint) { mutableStateOf<Viewpoint?>(null) }
    var highlight by remember { mutableStateOf<HighlightGeometry?>(null) }
    // The tracked lines: a segment the tracker saved stays as a new one starts (at its last point), then the current.
    var track by remember { mutableStateOf(emptyList<List<MapPoint>>()) }
    // What was drawn last, for turning input positions into map points.
    val drawn = remember { Drawn() }
    val measuring = (command as? MapSource)?.selection as? MeasureSelection
    val isDrawing by rememberUpdatedState(command is MapSource || command is MapFeatureState)
    val report by rememberUpdatedState(onEvent)
    // The georeferenced images among the layers, by layer id, with where the native side placed them (degrees).
    val images = remember(layers.map { it.id }) {
        layers.mapNotNull { layer ->
            NativeEntry.geoRefImage(layer.id)?.let { (placed, jpg) -> layer.id to (placed to Image.makeFromEncoded(jpg).toComposeImageBitmap()) }
        }.toMap()
    }
    val fitExtent = state.viewpoint?.extent ?: layers.mapNotNull { it.extent }.reduceOrNull { a, b -> a.union(b) } ?: WORLD

    LaunchedEffect(events) {
        events.collect { event ->
            when (event) {
                is ZoomToGeometry -> viewpoint = Viewpoint.fit(event.geometry.extent, drawn.size.x, drawn.size.y)
                is HighlightGeometry -> highlight = event
                // An identify's topmost hit is marked, as the SDK's callout does.
                is ArcGISEvents.IdentifyResult -> highlight = event.items.firstOrNull()?.let { HighlightGeometry(it.layerId, it.featureId) }
                ClearHighlight -> highlight = null
                is TrackingChanged -> event.track.map { it.pointInput }.let { line ->
                    track = (if (track.lastOrNull()?.firstOrNull() == line.firstOrNull()) track.dropLast(1) else track) + listOf(line)
                }
                TrackingStoppedEvent -> track = emptyList()
                // A changed collection's features are read again, as the SDK's view reloads its layer.
                is CollectionChanged -> report(MapEventRefresh)
                else -> Unit
            }
        }
    }

    Canvas(
        modifier
            .clipToBounds()
            .background(Color(0xFFF2EFE9))
            .pointerInput(config) {
                detectTapGestures { offset ->
                    val vp = drawn.viewpoint ?: return@detectTapGestures
                    val point = vp.toMap(offset, drawn.size.x, drawn.size.y)
                    report(
                        if (isDrawing) MapEvent.FeatureTapped(point)
                        else MapEvent.Identify(point, emptyList(), CLICK_TOLERANCE_PX * vp.unitsPerPixel)
                    )
                }
            }
            .pointerInput(config) {
                detectDragGestures { change, drag ->
                    change.consume()
                    val vp = drawn.viewpoint ?: return@detectDragGestures
                    viewpoint = vp.copy(
                        center = MapPoint(
                            vp.center.x - drag.x * vp.unitsPerPixel,
                            vp.center.y + drag.y * vp.unitsPerPixel,
                            vp.center.wkid,
                        )
                    )
                }
            }
            .onPointerEvent(PointerEventType.Scroll) { pointerEvent ->
                val change = pointerEvent.changes.first()
                val vp = drawn.viewpoint ?: return@onPointerEvent
                // Zoom about the pointer: the map point under it stays under it.
                val factor = 1.2.pow(change.scrollDelta.y.toDouble())
                val anchor = vp.toMap(change.position, drawn.size.x, drawn.size.y)
                viewpoint = Viewpoint(
                    MapPoint(
                        anchor.x - (anchor.x - vp.center.x) * factor,
                        anchor.y - (anchor.y - vp.center.y) * factor,
                        vp.center.wkid,
                    ),
                    vp.unitsPerPixel * factor,
                )
                change.consume()
            }
    ) {
        val shown = viewpoint ?: Viewpoint.fit(fitExtent, size.width, size.height)
        drawn.viewpoint = shown
        drawn.size = Offset(size.width, size.height)
        for (layer in layers) {
            if (!layer.visible || layer.opacity <= 0f) continue
            val color = Color(layer.color.toInt()).let { it.copy(alpha = it.alpha * layer.opacity) }
            images[layer.id]?.let { (placed, bitmap) ->
                val nw = shown.toScreen(MapPoint(placed.west, placed.north), size.width, size.height)
                val se = shown.toScreen(MapPoint(placed.east, placed.south), size.width, size.height)
                drawImage(bitmap, dstOffset = IntOffset(nw.x.toInt(), nw.y.toInt()),
                    dstSize = IntSize((se.x - nw.x).toInt(), (se.y - nw.y).toInt()), alpha = layer.opacity)
            }
            for (feature in layer.features) {
                val marked = highlight?.let { (it.layerId == layer.id || it.layerId == layer.name) && it.featureId == feature.id } == true
                drawGeometry(feature.geometry, shown, if (marked) HIGHLIGHT else color)
            }
        }
        measuring?.let { drawGeometry(it.geometry, shown, MEASURE) }
        drawGeometry(GeometryModel.Paths(track), shown, TRACK)
        state.device?.let { device ->
            val at = shown.toScreen(device.point, this.size.width, this.size.height)
            // The accuracy in metres, in degrees of latitude (111 320 m each) as the map's units, in pixels.
            val accuracy = (device.accuracy / 111_320.0 / shown.unitsPerPixel).toFloat()
            if (accuracy > 0f) drawCircle(DEVICE.copy(alpha = 0.2f), accuracy, at)
            drawCircle(Color.White, 9f, at)
            drawCircle(DEVICE, 6f, at)
        }
    }
}

private class Drawn {
    var viewpoint: Viewpoint? = null
    var size: Offset = Offset.Zero
}

private val HIGHLIGHT = Color(0xFFFFC107)
private val MEASURE = Color(0xFFD81B60)
private val DEVICE = Color(0xFF2196F3)
private val TRACK = Color(0xFFE65100)

private fun DrawScope.drawGeometry(geometry: GeometryModel, vp: Viewpoint, color: Color) {
    val w = size.width
    val h = size.height
    when (geometry) {
        is GeometryModel.Point -> drawCircle(color, 6f, vp.toScreen(geometry.point, w, h))
        is GeometryModel.Paths -> geometry.paths.forEach { line ->
            drawPath(path(line, vp, w, h, close = false), color, style = Stroke(width = 3f))
        }
        is GeometryModel.Polygons -> {
            val path = Path().apply { fillType = PathFillType.EvenOdd }
            geometry.rings.forEach { path.addPath(path(it, vp, w, h, close = true)) }
            drawPath(path, color.copy(alpha = 0.35f * color.alpha))
            drawPath(path, color, style = Stroke(width = 2f))
        }
    }
}

private fun path(line: List<MapPoint>, vp: Viewpoint, w: Float, h: Float, close: Boolean) = Path().apply {
    line.forEachIndexed { i, p ->
        val o = vp.toScreen(p, w, h)
        if (i == 0) moveTo(o.x, o.y) else lineTo(o.x, o.y)
    }
    if (close) close()
}

/**
 * The call as the lowered map screens make it, with the composer and the change and default
 * masks passed by hand.
 */
@Suppress("UNCHECKED_CAST")
fun ArcGisMapView(
    modifier: Modifier,
    state: MapPosition,
    events: SharedFlow<out ArcGISEvents>,
    isExpanded: Boolean,
    config: MapConfig,
    isLoading: Boolean,
    onEvent: (MapEvent) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val content: @Composable () -> Unit = {
        ArcGisMapView(modifier, state, events, isExpanded, config, isLoading, onEvent)
    }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
