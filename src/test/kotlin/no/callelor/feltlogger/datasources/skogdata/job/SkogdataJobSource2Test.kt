/*
 * Exercises SkogdataJobSource2 over the rig's job table: saving rows, listing them per client,
 * counting assignments, resolving a job's role and deleting. watchJobs and watchJobNumber are
 * flows, and the tests read the first value after each write. A job's role comes from a role saved
 * with saveJobResult when there is one. Otherwise the job's service type decides it.
 */
package no.callelor.feltlogger.datasources.skogdata.job

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import no.callelor.feltlogger.NativeTestRig
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.datasources.adapters.model.DeviationStatus
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole

/** The job source over the program's job table, with the libfeltlogg stand-in behind its GO calls. */
class SkogdataJobSource2Test {

    private val rig = NativeTestRig()

    @AfterTest
    fun cleanUp() = rig.close()

    private fun source(): SkogdataJobSource2 = rig.jobSource()

    /**
     * The rows differ only by client, order and service type. The role starts as NotSet, so the
     * service type decides.
     */
    private fun job(orgNum: String, orderId: String, serviceType: DeviationStatus) =
        JobDb(orderId, orgNum, "Dalen Skogeierlag SA", 260141L, "Per Dalen", "TO-55120", "SO-88141", "DAL-03", "",
            1L, HarvestRole.NotSet, serviceType, false, false, false)

    @Test
    fun jobsAreListedPerClientAndTheChosenRoleWinsOverTheServiceType() = runBlocking {
        val jobs = source()
        jobs.saveJob(job("987654321", "CO-2026-0141", DeviationStatus.Produced))
        jobs.saveJob(job("987654321", "CO-2026-0157", DeviationStatus.Forwarded))
        // A row for another client, which must not appear in the listing or in the count below.
        jobs.saveJob(job("911111111", "CO-9", DeviationStatus.Produced))

        assertEquals(listOf("CO-2026-0141", "CO-2026-0157"), jobs.watchJobs("987654321").first().map { it.orderId }.sorted())
        assertEquals(2L, jobs.collectAssignments("987654321").value)

        // No role chosen: a production order is a harvester's job.
        assertEquals(HarvestRole.Harvester, jobs.watchJobNumber("CO-2026-0141", "987654321").first())
        // The saved Forwarder role overrides the Produced service type.
        jobs.saveJobResult("CO-2026-0141", "987654321", HarvestRole.Forwarder)
        assertEquals(HarvestRole.Forwarder, jobs.watchJobNumber("CO-2026-0141", "987654321").first())
        // Any other role clears the choice, and the service type decides again.
        jobs.saveJobResult("CO-2026-0141", "987654321", HarvestRole.NotSet)
        assertEquals(HarvestRole.Harvester, jobs.watchJobNumber("CO-2026-0141", "987654321").first())
    }

    @Test
    fun deletingAJobRemovesItsRowAndAnUnknownJobDeletesNothing() = runBlocking {
        val jobs = source()
        jobs.saveJob(job("987654321", "CO-2026-0141", DeviationStatus.Produced))
        jobs.saveJob(job("987654321", "CO-2026-0157", DeviationStatus.Forwarded))

        // An unknown order throws NullPointerException, and the next check shows that no row was
        // touched.
        assertFailsWith<NullPointerException> { jobs.deleteActiveJob("CO-404", "987654321") }
        assertEquals(2, jobs.watchJobs("987654321").first().size)

        jobs.deleteActiveJob("CO-2026-0141", "987654321")
        assertEquals(listOf("CO-2026-0157"), jobs.watchJobs("987654321").first().map { it.orderId })
    }
}
