package no.callelor.feature.map.model

/**
 * A point in map coordinates: x is the easting (longitude in WGS 84), y the northing (latitude),
 * in the spatial reference wkid. 4326 is WGS 84, the reference the program's positions use.
 */
data class MapPoint(
    val x: Double,
    val y: Double,
    val wkid: Int = WGS84,
) {
    companion object {
        const val WGS84 = 4326
    }
}

/** The rectangle a map view shows, or the bounds of a geometry, in map coordinates. */
data class MapExtent(
    val xMin: Double,
    val yMin: Double,
    val xMax: Double,
    val yMax: Double,
) {
    val width: Double get() = xMax - xMin
    val height: Double get() = yMax - yMin
    val center: MapPoint get() = MapPoint((xMin + xMax) / 2, (yMin + yMax) / 2)

    /** The smallest extent holding both this and other. */
    fun union(other: MapExtent): MapExtent =
        MapExtent(minOf(xMin, other.xMin), minOf(yMin, other.yMin), maxOf(xMax, other.xMax), maxOf(yMax, other.yMax))

    companion object {
        /** The bounds of the given points, or null when there are none. */
        fun of(points: List<MapPoint>): MapExtent? {
            if (points.isEmpty()) return null
            return MapExtent(points.minOf { it.x }, points.minOf { it.y }, points.maxOf { it.x }, points.maxOf { it.y })
        }
    }
}
