package no.callelor.feature.map.mapfeatures.model

import no.callelor.common.ElevationPoint
import no.callelor.common.proto.ChartData
import no.callelor.common.proto.ChartDataPoint
import no.callelor.common.proto.ChartDataRange

/**
 * Turns a measured elevation profile into the chart the measure panel draws: distance from the
 * start along the x axis, elevation up the y axis.
 */
class MapFeatures {

    /** Null when the profile has no points, so an empty measure shows no chart. */
    fun toChartData(values: List<ElevationPoint>): ChartData? {
        if (values.isEmpty()) return null
        val points = values.sortedBy { it.distance }
            .map { ChartDataPoint(time = it.distance, value = it.elevation, label = "${it.elevation.toInt()} m") }
        return ChartData(
            timeRange = ChartDataRange(points.first().time, points.last().time),
            valueRange = ChartDataRange(points.minOf { it.value }, points.maxOf { it.value }),
            points = points,
        )
    }
}
