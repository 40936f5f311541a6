package no.callelor.feature.map.geometry

import no.callelor.common.model.map.GeometryModel
import no.callelor.feature.map.model.MapPoint

/**
 * Turns map points into the geometries the map services take: a single point, or a track's points
 * as a polyline in Esri JSON.
 */
object GeometryConverter {

    fun toPoint(point: MapPoint): GeometryModel.Point = GeometryModel.Point(point)

    /**
     * The points, in order, as one polyline path in Esri JSON (spatial reference of the first
     * point, WGS 84 when there are none).
     */
    fun toGeometryString(points: List<MapPoint>): String =
        GeometryModel.Paths(listOf(points), points.firstOrNull()?.wkid ?: MapPoint.WGS84).toEsriJson()
}
