/*
 * Drives one ReportVolumeRepository wired to the rig's AssortmentReporter, a VolumeIndex in the
 * rig folder and silent toasts. observeVolumes gives the report screen model for an argument,
 * NewVolumeAction intents change the line values, and the save button's intent reports them. The
 * tests read the results back through the reporter's pbVolumeReport for the client and order. The
 * first test reads the totals per assortment; the second reads today's harvest messages. One test
 * keys volumes in by hand; the other reads them from a StanForD 2010 production file.
 */
package no.callelor.feltlogger.features.job.reportvolume

import java.io.File
import java.time.LocalDate
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import no.callelor.common.model.ModelResult
import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.AlwaysOnline
import no.callelor.feltlogger.NativeTestRig
import no.callelor.feltlogger.SilentToasts
import no.callelor.feltlogger.datasources.files.ZipDataSource
import no.callelor.feltlogger.datasources.gateway.AssortmentReporter
import no.callelor.feltlogger.datasources.report.ReportDataSource
import no.callelor.feltlogger.datasources.report.ReportRepository
import no.callelor.feltlogger.datasources.skogdata.reportvolume.ReportVolumeArgument
import no.callelor.feltlogger.datasources.skogdata.reportvolume.ReportVolumeService
import no.callelor.feltlogger.features.job.reportvolume.register.UserVolumeRegistrar
import no.callelor.feltlogger.pickup.ChangeKind
import no.callelor.feltlogger.pickup.NewVolumeAction
import no.callelor.feltlogger.pickup.ReportVolumeUiModel
import no.callelor.feltlogger.pickup.VolumeFormatter
import no.callelor.feltlogger.pickup.VolumeReportBuilder
import no.callelor.library.storage.file.volume.VolumeFileWriter
import no.callelor.library.storage.file.volume.VolumeIndex

/** Volume reports on order CO-2026-0141 of the libfeltlogg stand-in's seed, by hand and from a production file. */
class ReportVolumeRepositoryTest {

    private val rig = NativeTestRig("report-volume")
    /**
     * The same reporter serves the repository's ReportRepository and ReportDataSource and the
     * read-back helpers, so saved volumes are read through the same client.
     */
    private val reporter = AssortmentReporter(rig.go)
    /**
     * The builder is shared by the repository and its UserVolumeRegistrar.
     */
    private val builder = VolumeReportBuilder(rig.texts, VolumeFormatter)
    /**
     * The index sits in the rig folder and is given both to the VolumeFileWriter and to the
     * repository itself.
     */
    private val index = VolumeIndex(File(rig.folder, "reported_volume_files"))
    /**
     * The repository is built once per test class instance and is shared by all calls within a
     * test.
     */
    private val repository = ReportVolumeRepository(
        builder, UserVolumeRegistrar(builder, SilentToasts), ReportRepository(reporter), VolumeFileWriter(index), AuthSession(),
        SilentToasts, ZipDataSource(rig.plainFiles), ReportVolumeService(), index,
        ReportDataSource(rig.appScope, reporter, rig.callbacks, AlwaysOnline),
    )

    @AfterTest
    fun cleanUp() = rig.close()

    /**
     * Waits up to 20 seconds for the first Success whose model passes check; by default the first
     * Success is taken.
     */
    private suspend fun shown(argument: ReportVolumeArgument, check: (ReportVolumeUiModel) -> Boolean = { true }) = withTimeout(20_000) {
        (repository.observeVolumes(argument).first { it is ModelResult.Success && check(it.data) } as ModelResult.Success).data
    }

    /** What was reported today, per assortment name. */
    private suspend fun reportedToday() = reporter.pbVolumeReport("987654321", "CO-2026-0141", false).harvestMessages
        .filter { it.description == LocalDate.now().toString() }.associate { it.assortmentName to it.volume }

    /** The totals reported so far, per assortment name, as Reported volume lists them. */
    private suspend fun totals() = reporter.pbVolumeReport("987654321", "CO-2026-0141", false).harvestTotals.associate { it.assortmentName to it.volume }

    @Test
    fun aNewTotalAndAChangeByHandAreReportedEachOnItsOwnAssortment() = runBlocking {
        // A manual report on the order as a harvester.
        val manual = ReportVolumeArgument.ManualReport("987654321", "CO-2026-0141", isHarvester = true)
        // Takes each assortment's single pickup location and its single product line.
        val lines = shown(manual).assortments.map { it.pickupLocationList.single().productLinesList.single() }
        // On the server: the totals reported so far; produced: the harvester's.
        assertEquals(listOf(212.0, 98.0, 41.0), lines.map { it.volumes.serverVolumeTotal.volume })
        // Lowercased, so the check does not depend on the title's letter case.
        assertEquals("(produces: 212)", lines.first().title.lowercase())

        // NewTotal replaces the first assortment's total with 230.
        repository.handleIntent(NewVolumeAction(lines[0].volumes.id, "230", ChangeKind.NewTotal))
        // Delta adds 12 to the second assortment, so its total becomes 98.1 + 12 = 110.1.
        repository.handleIntent(NewVolumeAction(lines[1].volumes.id, "12", ChangeKind.Delta))
        // Waits until both changes are in the model, so the save intent taken from it carries
        // both.
        val changed = shown(manual) { report -> report.assortments.count { it.pickupLocationList.single().productLinesList.single().volumes.deltaVolume.volume != 0.0 } == 2 }
        // The save button is enabled while changes are pending.
        assertTrue(changed.saveButton.enabled)
        // totals() is read right after this call, so the test relies on the save having reached
        // the reporter by the time handleIntent returns.
        repository.handleIntent(changed.saveButton.intent)

        // The new total reads as keyed; the change comes on top of 98.1.
        assertEquals(mapOf("Spruce saw logs" to 230.0, "Spruce pulpwood" to 110.1, "Pine saw logs" to 41.0), totals())
    }

    @Test
    fun aProductionFileReportsTheVolumesOfItsLogs() = runBlocking {
        // Builds one Log element holding a product key and its volume in m3sub.
        fun log(product: Int, m3: String) = "<Log><ProductKey>$product</ProductKey><LogVolume logVolumeCategory=\"m3sub\">$m3</LogVolume></Log>"
        val file = File(rig.folder, "dalen.hpr").apply {
            // Product key 1 is GS and key 2 is Spruce pulpwood. The logs give key 1: 6.0 + 4.0 =
            // 10.0 and key 2: 5.0.
            writeText(
                "<HarvestedProduction xmlns=\"urn:skogforsk:stanford2010\"><Machine>" +
                    "<ProductDefinition><ProductKey>1</ProductKey><ClassifiedProductDefinition><ProductName>GS</ProductName></ClassifiedProductDefinition></ProductDefinition>" +
                    "<ProductDefinition><ProductKey>2</ProductKey><ClassifiedProductDefinition><ProductName>Spruce pulpwood</ProductName></ClassifiedProductDefinition></ProductDefinition>" +
                    "<Stem><SingleTreeProcessedStem>${log(1, "6.0")}${log(2, "5.0")}${log(1, "4.0")}</SingleTreeProcessedStem></Stem>" +
                    "</Machine></HarvestedProduction>",
            )
        }
        // Points the report at the written file by name, last-modified time and path.
        val argument = ReportVolumeArgument.PickVolumeFile(
            "987654321", "CO-2026-0141", true, false, file.name, file.lastModified(), file.path, file.path, "", "", false,
        )
        val report = shown(argument)
        val added = report.assortments.associate { it.name to it.pickupLocationList.single().productLinesList.single().volumes.deltaVolume.volume }
        // The file's volumes arrive as deltas, under assortment names followed by their codes.
        assertEquals(mapOf("Spruce saw logs - GS" to 10.0, "Spruce pulpwood - GM" to 5.0), added)

        // Saves the file's volumes without any change by hand.
        repository.handleIntent(report.saveButton.intent)
        // Today's report is keyed by the plain assortment name: 10.0 for saw logs and 5.0 for
        // pulpwood, as summed from the logs.
        assertEquals(mapOf("Spruce saw logs" to 10.0, "Spruce pulpwood" to 5.0), reportedToday())
    }
}
