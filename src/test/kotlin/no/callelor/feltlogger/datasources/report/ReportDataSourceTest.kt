package no.callelor.feltlogger.datasources.report

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import no.callelor.common.ProductionFlags
import no.callelor.feltlogger.AlwaysOnline
import no.callelor.feltlogger.NativeTestRig
import no.callelor.feltlogger.datasources.gateway.AssortmentReporter
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals

/**
 * An order's production status, asked through the program's report source of the libfeltlogg stand-in (client
 * 987654321: order CO-2026-0141 has volumes and measuring tickets, CO-2026-0157 has neither).
 */
class ReportDataSourceTest {

    private val rig = NativeTestRig("feltlogg-report")

    @AfterTest
    fun cleanUp() = rig.close()


    @Test
    fun productionFlagsFollowTheOrdersVolumesAndTickets() = runBlocking {
        val reports = ReportDataSource(rig.appScope, AssortmentReporter(rig.go), rig.callbacks, AlwaysOnline)

        val produced = reports.observeReport("987654321", "CO-2026-0141").first()
        val untouched = reports.observeReport("987654321", "CO-2026-0157").first()

        assertEquals(ProductionFlags(noProduction = false, noForwarding = false), produced.data)
        assertEquals(ProductionFlags(noProduction = true, noForwarding = true), untouched.data)
    }
}
