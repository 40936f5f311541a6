package no.callelor.feltlogger.datasources.gateway

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.runBlocking
import no.callelor.feltlogger.NativeTestRig

/** The production inside an area of the seed's order CO-2026-0141, from the stems the libfeltlogg stand-in keeps. */
class ProductionReportSourceTest {

    private val rig = NativeTestRig("feltlogg-production")

    @AfterTest
    fun removeFolder() = rig.close()

    @Test
    fun theAreaReportCountsTheStemsInsideThePolygonOnly() = runBlocking {
        // Stand B-12: three of the order's four stems stand in it.
        val standB12 = """{"rings":[[[10.7402,60.8121],[10.7461,60.8124],[10.7459,60.8093],[10.7398,60.8090],[10.7402,60.8121]]],""" +
            """"spatialReference":{"wkid":4326}}"""
        val reports = ProductionReportSource(rig.go, JsonHolder()).fetchProductionReport("987654321", "CO-2026-0141", standB12)

        assertEquals(3L to 7L, reports.mapReport!!.numStems to reports.mapReport!!.numLogs)
        assertEquals(1.40, reports.mapReport!!.volumePerAssortment.getValue("GS"), 1e-9)
        assertEquals(4L, reports.totalReport!!.numStems)
    }
}
