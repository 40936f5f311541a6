/*
 * Builds volume reports with VolumeReportBuilder, a string source that returns each key with a %s
 * placeholder, and VolumeFormatter. It checks totals, save validation and pickup location prompts.
 * The same AssortmentMatch is passed as both match arguments, and each report is built as a
 * manual, non-harvester report unless the test says otherwise. The last argument is the id of the
 * picked pickup location, or null when none is picked.
 */
package no.callelor.feltlogger.pickup

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.coroutines.runBlocking
import no.callelor.common.AssortmentMatch
import no.callelor.common.VolumeRecord
import no.callelor.common.VolumeSegment
import no.callelor.common.model.source.DataSource
import no.callelor.feltlogger.datasources.skogdata.reportvolume.ReportVolumeArgument
import org.jetbrains.compose.resources.StringResource

class VolumeReportBuilderTest {

    // Every text is its key plus a placeholder, so formatted texts show the number they were given.
    private val builder = VolumeReportBuilder(object : DataSource {
        override suspend fun getString(resource: StringResource, vararg formatArgs: Any) = "${resource.key} %s"
    }, VolumeFormatter)

    private val manual = ReportVolumeArgument.ManualReport("org", "order", isHarvester = false)

    @Test
    fun aNewTotalShowsOriginalChangeAndTotalOnTheRowAndInTheCombinedLine() = runBlocking {
        val record = VolumeRecord(species = "Gran", assortmentName = "Gran", segment = VolumeSegment("S1", "Lager 1"), volume = 10.0)
        val match = AssortmentMatch(records = listOf(record), currentRecords = listOf(record), originalRecords = listOf(record))
        // A new total of 14 against 10 stored, so the row shows 10, a change of 4 and 14.
        val changes = listOf(VolumeTotal(record.toKey(), 14.0))

        val report = builder.buildReport(match, changes, match, manual, null)
        val row = report.assortments.single().pickupLocationList.single().productLinesList.single().volumes
        assertEquals(listOf(10.0, 4.0, 14.0), listOf(row.serverVolumeTotal.volume, row.deltaVolume.volume, row.newTotalVolume.volume))
        // The whole number 14.0 is formatted as 14.
        assertEquals("14", row.newTotalVolume.formatted)
        assertEquals(Notion.Positive, row.deltaVolume.notion)
        // With only one row, the combined line carries the same three numbers.
        val total = report.totalVolume!!.volumes
        assertEquals(listOf(10.0, 4.0, 14.0), listOf(total.serverVolumeTotal.volume, total.deltaVolume.volume, total.newTotalVolume.volume))

        // With a pickup location picked, the combined line is left out.
        assertNull(builder.buildReport(match, changes, match, manual, "S1").totalVolume)
    }

    @Test
    fun undistributedVolumeBlocksSavingUntilTheChangesMatchTheLoadedVolume() = runBlocking {
        // 20 loaded with no pickup location: it has to be distributed by hand.
        val loose = VolumeRecord(species = "Gran", assortmentName = "Gran", volume = 20.0)
        val match = AssortmentMatch(records = listOf(loose), currentRecords = listOf(loose))

        // With no changes, the 20 loose units count as balanced and saving is allowed.
        val balanced = builder.buildReport(match, emptyList(), match, manual, null)
        assertTrue(balanced.assortments.single().reportStateFile!!.complete)
        assertTrue(balanced.saveButton.enabled)
        assertNull(balanced.saveButton.validationText)

        // A delta of 15 against 20 loaded leaves 5 undistributed. The state is therefore
        // incomplete, its status ends with that 5, and saving is blocked with a validation text.
        val short = builder.buildReport(match, listOf(VolumeDelta(loose.toKey(), 15.0)), match, manual, null)
        val state = short.assortments.single().reportStateFile!!
        assertFalse(state.complete)
        assertTrue(state.status.endsWith(" 5."), state.status)
        assertFalse(short.saveButton.enabled)
        assertTrue(short.saveButton.validationText != null)
    }

    @Test
    fun severalPickupLocationsAskForAPickOnlyOnAForwardersUnpickedReport() = runBlocking {
        val a = VolumeRecord(species = "Gran", assortmentName = "Gran", segment = VolumeSegment("S1", "Lager 1"), volume = 5.0)
        val b = VolumeRecord(species = "Gran", assortmentName = "Gran", segment = VolumeSegment("S2", "Lager 2"), volume = 7.0)
        val match = AssortmentMatch(records = listOf(a, b), currentRecords = listOf(a, b), originalRecords = listOf(a, b), allRecords = listOf(a, b))

        // Records at S1 and at S2 give one prompt each, in record order, and each prompt carries
        // its segment id.
        val prompts = builder.buildReport(match, emptyList(), match, manual, null).mustPickLocation
        assertEquals(listOf(PickPickupLocationAction("S1"), PickPickupLocationAction("S2")), prompts.map { it.intent })
        // Once S1 is picked, there is nothing to ask.
        assertTrue(builder.buildReport(match, emptyList(), match, manual, "S1").mustPickLocation.isEmpty())
        val harvester = ReportVolumeArgument.ManualReport("org", "order", isHarvester = true)
        // A harvester's report with no pick gets no prompts either.
        assertTrue(builder.buildReport(match, emptyList(), match, harvester, null).mustPickLocation.isEmpty())
    }
}
