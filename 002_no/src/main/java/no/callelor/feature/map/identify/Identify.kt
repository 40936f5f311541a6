package no.callelor.feature.map.identify

import kotlin.math.hypot
import no.callelor.common.model.map.GeometryModel
import no.callelor.feature.map.layers.MapFeature
import no.callelor.feature.map.layers.MapLayer
import no.callelor.feature.map.model.MapPoint

/** A feature found at an identify point, with the layer it belongs to. */
data class IdentifyHit(
    val layer: MapLayer,
    val feature: MapFeature,
)

/**
 * The features at point, topmost first: layers later in the list and features later in a layer
 * are drawn over earlier ones, so they come first. Hidden layers are skipped, and when layerIds
 * is not empty only those layers are searched.
 *
 * tolerance is a distance in map units: a point or a line is hit within that distance, a polygon
 * when the point lies inside it (not in a hole) or within that distance of its outline.
 */
fun identify(
    layers: List<MapLayer>,
    point: MapPoint,
    tolerance: Double,
    layerIds: List<String> = emptyList(),
): List<IdentifyHit> =
    layers.asReversed()
        .filter { it.visible && (layerIds.isEmpty() || it.id in layerIds) }
        .flatMap { layer ->
            layer.features.asReversed()
                .filter { hits(it.geometry, point, tolerance) }
                .map { IdentifyHit(layer, it) }
        }

/** Whether geometry is hit at point within tolerance, by the rules of [identify]. */
fun hits(geometry: GeometryModel, point: MapPoint, tolerance: Double): Boolean = when (geometry) {
    is GeometryModel.Point -> distance(point, geometry.point) <= tolerance
    is GeometryModel.Paths -> geometry.paths.any { distanceToLine(point, it, closed = false) <= tolerance }
    is GeometryModel.Polygons ->
        insideRings(point, geometry.rings) ||
            geometry.rings.any { distanceToLine(point, it, closed = true) <= tolerance }
}

/** Even-odd rule over all rings: inside an outer ring and outside its holes. */
private fun insideRings(p: MapPoint, rings: List<List<MapPoint>>): Boolean {
    var inside = false
    for (ring in rings) {
        var j = ring.size - 1
        for (i in ring.indices) {
            val a = ring[i]
            val b = ring[j]
            if ((a.y > p.y) != (b.y > p.y) && p.x < (b.x - a.x) * (p.y - a.y) / (b.y - a.y) + a.x) {
                inside = !inside
            }
            j = i
        }
    }
    return inside
}

private fun distanceToLine(p: MapPoint, line: List<MapPoint>, closed: Boolean): Double {
    if (line.isEmpty()) return Double.POSITIVE_INFINITY
    if (line.size == 1) return distance(p, line[0])
    val segments = line.zipWithNext() + if (closed) listOf(line.last() to line.first()) else emptyList()
    return segments.minOf { (a, b) -> distanceToSegment(p, a, b) }
}

private fun distanceToSegment(p: MapPoint, a: MapPoint, b: MapPoint): Double {
    val dx = b.x - a.x
    val dy = b.y - a.y
    val lengthSquared = dx * dx + dy * dy
    if (lengthSquared == 0.0) return distance(p, a)
    val t = (((p.x - a.x) * dx + (p.y - a.y) * dy) / lengthSquared).coerceIn(0.0, 1.0)
    return hypot(p.x - (a.x + t * dx), p.y - (a.y + t * dy))
}

private fun distance(a: MapPoint, b: MapPoint): Double = hypot(a.x - b.x, a.y - b.y)
