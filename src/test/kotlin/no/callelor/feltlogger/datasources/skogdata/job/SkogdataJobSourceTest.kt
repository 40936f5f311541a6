/*
 * Drives SkogdataJobSource2 through the full app container in AppContainerRig, each test in its
 * own named container that use closes. One test runs reportForwarder and reads the outcome through
 * findJob and RoleCountLambda. The other logs in to the seeded client and runs OrderItemLambda,
 * which overwrites the job row with the order's fields.
 */
package no.callelor.feltlogger.datasources.skogdata.job

import kotlinx.coroutines.runBlocking
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.datasources.adapters.model.DeviationStatus
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole
import org.kodein.di.instance
import kotlin.test.Test
import kotlin.test.assertEquals

class SkogdataJobSourceTest {

    private fun job(orderId: String, role: HarvestRole) = JobDb(
        orderId, "987654321", "Dalen Skogeierlag SA", 260141L, "Per Dalen", "TO-55120", "SO-88141", "DAL-03",
        "", 1L, role, DeviationStatus.Produced, false, false, false,
    )

    @Test
    fun theForwarderReportMarksOnlyTheJobsKeptAsForwarder() = runBlocking {
        AppContainerRig("jobrolereport").use { app ->
            val jobs = app.di.instance<SkogdataJobSource2>()
            jobs.saveJob(job("CO-2026-0141", HarvestRole.Forwarder))
            jobs.saveJob(job("CO-2026-0142", HarvestRole.Harvester))

            jobs.reportForwarder()

            // Only the row saved with the Forwarder role moves from Produced to
            // ProducedAndForwarded.
            assertEquals(DeviationStatus.ProducedAndForwarded, jobs.findJob("987654321", "CO-2026-0141").serviceType)
            assertEquals(DeviationStatus.Produced, jobs.findJob("987654321", "CO-2026-0142").serviceType)
            assertEquals(1L, RoleCountLambda(jobs, HarvestRole.Forwarder, "987654321", "CO-2026-0141")())
            assertEquals(0L, RoleCountLambda(jobs, HarvestRole.Forwarder, "987654321", "CO-2026-0142")())
        }
    }

    @Test
    fun theOrderItemRefreshWritesTheOrdersSearchResultIntoItsJobRow() = runBlocking {
        AppContainerRig("orderitem").use { app ->
            val jobs = app.di.instance<SkogdataJobSource2>()
            // The order lookup needs a login to the seeded client first.
            app.logInToDalen()
            jobs.saveJob(
                JobDb("CO-2026-0141", "987654321", "Dalen Skogeierlag SA", 0L, "", "", "", "", "", 1L,
                    HarvestRole.Harvester, DeviationStatus.ProducedAndForwarded, true, true, false)
            )

            OrderItemLambda(jobs, "987654321", "CO-2026-0141")()

            // The order's fields replace the placeholder values. The service type goes back to
            // Produced and the three flags to false, while the saved Harvester role is kept.
            assertEquals(
                JobDb("CO-2026-0141", "987654321", "Dalen Skogeierlag SA", 260141L, "Per Dalen", "TO-55120", "SO-88141",
                    "DAL-03", "Dalen nord, hogst", 1L, HarvestRole.Harvester, DeviationStatus.Produced, false, false, false),
                jobs.findJob("987654321", "CO-2026-0141"),
            )
        }
    }
}
