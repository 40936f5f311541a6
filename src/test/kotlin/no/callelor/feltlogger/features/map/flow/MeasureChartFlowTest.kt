/*
 * Checks that MeasureChartFlow turns a stream of elevation results into chart states, using a
 * repository built over a native test rig. A successful line profile becomes a chart with its
 * points ordered by distance and a time range spanning them, and each loading or error result
 * becomes a null chart.
 */
package no.callelor.feltlogger.features.map.flow

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import no.callelor.common.ElevationPoint
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.LoadingResult
import no.callelor.common.model.SuccessResult
import no.callelor.feature.map.layers.MapLayerCache
import no.callelor.feature.map.mapfeatures.model.MapFeatures
import no.callelor.feltlogger.NativeTestRig
import no.callelor.feltlogger.datasources.gateway.GoMapClient
import no.callelor.feltlogger.datasources.gateway.JsonHolder
import no.callelor.feltlogger.datasources.map.MapUtilDataSource
import no.callelor.feature.map.mapfeatures.elevation.data.model.ElevationPoint as Profile

class MeasureChartFlowTest {

    /**
     * The repository below is built from rig.go, so the rig must be declared first; close() shuts
     * the rig after each test.
     */
    private val rig = NativeTestRig("feltlogg-measure")

    @AfterTest
    fun close() = rig.close()

    private val repository =
        MeasureChartRepository(MapUtilDataSource(GoMapClient(rig.go, JsonHolder())), MapLayerCache(), MapFeatures())

    @Test
    fun aLoadedProfileIsChartedByDistanceAndAnythingElseClearsTheChart() = runBlocking {
        // The points are given farthest first: the first argument becomes the chart's time and the
        // second its value, so the chart must sort them to (0, 200) then (120, 212).
        val profile = Profile(listOf(ElevationPoint(120.0, 212.0), ElevationPoint(0.0, 200.0)), isLine = true)
        val results = flowOf(
            SuccessResult(ElevationData("line", SuccessResult(profile))),
            LoadingResult,
            ErrorResult(IllegalStateException("no elevation")),
        )

        // flowOf completes after its three items, so toList returns exactly one chart state per
        // result.
        val charts = MeasureChartFlow(results, repository).toList()

        val chart = charts[0]!!
        assertEquals(listOf(0.0 to 200.0, 120.0 to 212.0), chart.points.map { it.time to it.value })
        // The range runs from the smallest to the largest distance, here 0 to 120.
        assertEquals(0.0 to 120.0, chart.timeRange!!.start to chart.timeRange!!.end)
        // Loading and error each give null rather than keeping the chart from the earlier success.
        assertNull(charts[1])
        assertNull(charts[2])
    }
}
