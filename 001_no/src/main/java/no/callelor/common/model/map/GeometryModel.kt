package no.callelor.common.model.map

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import no.callelor.feature.map.model.MapExtent
import no.callelor.feature.map.model.MapPoint

/**
 * A feature's geometry as the map services pass it, in Esri JSON: a point `{"x":..,"y":..}`, a
 * polyline `{"paths":[[[x,y],..],..]}` or a polygon `{"rings":[[[x,y],..],..]}`, each with an
 * optional `"spatialReference":{"wkid":..}` (WGS 84 when absent).
 */
sealed class GeometryModel {
    abstract val wkid: Int

    /** Every vertex of the geometry. */
    abstract val points: List<MapPoint>

    val kind: GeometryKind
        get() = when (this) {
            is Point -> GeometryKind.Point
            is Paths -> GeometryKind.PolyLine
            is Polygons -> GeometryKind.Polygon
        }

    /** The bounds of the geometry; a point has an extent of zero size. */
    val extent: MapExtent get() = MapExtent.of(points)!!

    data class Point(val point: MapPoint) : GeometryModel() {
        override val wkid: Int get() = point.wkid
        override val points: List<MapPoint> get() = listOf(point)
    }

    /** A polyline: one or more paths of two or more vertices each. */
    data class Paths(val paths: List<List<MapPoint>>, override val wkid: Int = MapPoint.WGS84) : GeometryModel() {
        override val points: List<MapPoint> get() = paths.flatten()
    }

    /**
     * A polygon: rings of three or more vertices. A point inside an odd number of rings is inside
     * the polygon, so a ring within another is a hole.
     */
    data class Polygons(val rings: List<List<MapPoint>>, override val wkid: Int = MapPoint.WGS84) : GeometryModel() {
        override val points: List<MapPoint> get() = rings.flatten()
    }

    /** The geometry as Esri JSON text, the form the map services and the esri*JSON fields take. */
    fun toEsriJson(): String {
        val json = buildJsonObject {
            when (this@GeometryModel) {
                is Point -> {
                    put("x", point.x)
                    put("y", point.y)
                }
                is Paths -> put("paths", lines(paths))
                is Polygons -> put("rings", lines(rings))
            }
            put("spatialReference", buildJsonObject { put("wkid", wkid) })
        }
        return json.toString()
    }

    companion object {
        /**
         * Reads Esri JSON geometry text. Throws IllegalArgumentException when the text is not a
         * point, polyline or polygon.
         */
        fun fromEsriJson(text: String): GeometryModel {
            val json = Json.parseToJsonElement(text).jsonObject
            val wkid = (json["spatialReference"] as? JsonObject)?.get("wkid")?.jsonPrimitive?.int ?: MapPoint.WGS84
            return when {
                "x" in json && "y" in json ->
                    Point(MapPoint(json.getValue("x").jsonPrimitive.double, json.getValue("y").jsonPrimitive.double, wkid))
                "paths" in json -> Paths(readLines(json.getValue("paths").jsonArray, wkid), wkid)
                "rings" in json -> Polygons(readLines(json.getValue("rings").jsonArray, wkid), wkid)
                else -> throw IllegalArgumentException("Not an Esri geometry: $text")
            }
        }

        private fun readLines(lines: JsonArray, wkid: Int): List<List<MapPoint>> = lines.map { line ->
            line.jsonArray.map { vertex ->
                val xy = vertex.jsonArray
                MapPoint(xy[0].jsonPrimitive.double, xy[1].jsonPrimitive.double, wkid)
            }
        }

        private fun lines(lines: List<List<MapPoint>>): JsonArray = buildJsonArray {
            lines.forEach { line ->
                add(buildJsonArray {
                    line.forEach { p -> add(buildJsonArray { add(JsonPrimitive(p.x)); add(JsonPrimitive(p.y)) }) }
                })
            }
        }
    }
}
