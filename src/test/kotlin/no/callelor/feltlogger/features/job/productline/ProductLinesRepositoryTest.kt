/*
 * Checks the product lines table that ProductLinesRepository builds for the rig's seeded job. It
 * uses a TableDataSource and is always online. The test opens the job, waits for the first success
 * state from observeJobs, and checks the row count and the first row's cells.
 */
package no.callelor.feltlogger.features.job.productline

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import no.callelor.common.model.SuccessState
import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.AlwaysOnline
import no.callelor.feltlogger.NativeTestRig
import no.callelor.feltlogger.datasources.gateway.GoRepository
import no.callelor.feltlogger.datasources.gateway.JsonHolder
import no.callelor.feltlogger.datasources.skogdata.RequestHelper
import no.callelor.feltlogger.datasources.skogdata.table.TableDataSource
import no.callelor.feltlogger.features.job.productlines.ProductLinesMapper
import no.callelor.feltlogger.features.job.productlines.ProductLinesUiModel
import no.callelor.results.Text

/** The product lines of the current job, order CO-2026-0141 of the libfeltlogg stand-in's seed. */
class ProductLinesRepositoryTest {

    private val rig = NativeTestRig("productlines")

    @AfterTest
    fun cleanUp() = rig.close()

    @Test
    fun theOrdersAssortmentsAreListedWithTheirVolumes() = runBlocking {
        // Opens the seeded job, so the job source has a current job to list product lines for.
        rig.openSeedJob()
        val repository = ProductLinesRepository(
            ProductLinesMapper(rig.texts), rig.jobSource(), TableDataSource(GoRepository(rig.go, JsonHolder())),
            AlwaysOnline, RequestHelper(AlwaysOnline), AuthSession(),
        )

        // Skips non-success states for up to 20 seconds; the cast is unchecked on the type
        // argument.
        val state = withTimeout(20_000) { repository.observeJobs().first { it is SuccessState } } as SuccessState<ProductLinesUiModel>
        val table = state.data.dataTable
        assertEquals(3, table.rows.size)
        // The cells are the assortment code and name, then two volumes with one decimal and m³.
        assertEquals(listOf("GS", "Spruce saw logs", "620.0 m³", "212.4 m³"), table.rows.first().cells.map { (it as Text).title!!.value })
    }
}
