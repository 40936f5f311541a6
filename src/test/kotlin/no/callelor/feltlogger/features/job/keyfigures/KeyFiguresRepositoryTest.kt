/*
 * Checks the key figures model that KeyFiguresRepository builds for the rig's seeded job. The test
 * opens that job first and then builds the repository over the rig's job source, order source and
 * settings. It waits on stateFlow for a success state that passes a predicate, then reads the
 * table rows and the segmented buttons. Sending SwitchType through handleIntent should turn the
 * per-assortment view into the total view, which shows as the two buttons' selected flags swapping
 * places.
 */
package no.callelor.feltlogger.features.job.keyfigures

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import no.callelor.badge.StatusColorMapper
import no.callelor.common.model.SuccessState
import no.callelor.common.model.session.AuthSession
import no.callelor.core.app.ui.notion.NotionMapper
import no.callelor.core.data.connection.connector.DataConnector
import no.callelor.feltlogger.AlwaysOnline
import no.callelor.feltlogger.NativeTestRig
import no.callelor.feltlogger.datasources.flow.SettingsRepository
import no.callelor.feltlogger.datasources.gateway.GoRepository
import no.callelor.feltlogger.datasources.gateway.JsonHolder
import no.callelor.feltlogger.datasources.gateway.SyncSettingsRepository
import no.callelor.feltlogger.datasources.skogdata.RequestHelper
import no.callelor.feltlogger.datasources.skogdata.order.OrderDataSource
import no.callelor.feltlogger.features.job.keyfigures.model.KeyFiguresLoader
import no.callelor.feltlogger.features.job.keyfigures.model.KeyFiguresUiModel
import no.callelor.feltlogger.features.job.keyfigures.model.SwitchType
import no.callelor.feltlogger.pickup.PickupResponseMapper
import no.callelor.feltlogger.pickup.ReportMapper
import no.callelor.results.Text

/** The key figures of the current job, order CO-2026-0141 of client 987654321 of the libfeltlogg stand-in. */
class KeyFiguresRepositoryTest {

    /**
     * The rig is named after this test's data set and is closed by cleanUp after each test.
     */
    private val rig = NativeTestRig("keyfigures")

    @AfterTest
    fun cleanUp() = rig.close()

    @Test
    fun theCurrentOrdersFiguresArePerAssortmentUntilSwitched() = runBlocking {
        // Opens the seeded job, so the job source handed to the repository below has a current job
        // to load figures for.
        rig.openSeedJob()
        val repository = KeyFiguresRepository(
            KeyFiguresLoader(rig.texts, ReportMapper(DataConnector(), StatusColorMapper()), PickupResponseMapper(DataConnector(), StatusColorMapper(), NotionMapper())),
            rig.jobSource(), OrderDataSource(GoRepository(rig.go, JsonHolder())),
            SettingsRepository(SyncSettingsRepository(rig.go), rig.settings, rig.plainFiles), AlwaysOnline, RequestHelper(AlwaysOnline), AuthSession(),
        )
        // Waits at most 20 seconds for the first SuccessState whose data passes check, skipping
        // loading and other states; on timeout the test fails with a timeout cancellation. The
        // cast to SuccessState<KeyFiguresUiModel> is unchecked on the type argument.
        suspend fun figures(check: (KeyFiguresUiModel) -> Boolean) = withTimeout(20_000) {
            repository.stateFlow().first { it is SuccessState && check(it.data) } as SuccessState<KeyFiguresUiModel>
        }

        val state = figures { true }
        assertEquals("Per Dalen", state.subtitle)
        val table = state.data.dataTableUiModel
        // There is one row per assortment code, and a closing "total" row comes last.
        assertEquals(listOf("GS", "GM", "FS", "total"), table.rows.map { it.rowId })
        // Assortment, planned, produced, measured (the measuring tickets) and the share of the plan produced.
        assertEquals(
            listOf("Spruce saw logs", "620.0 m³", "212.4 m³", "118.2 m³", "34 %"),
            table.rows.first().cells.map { (it as Text).title!!.value },
        )
        // The first button, per assortment, is selected at the start.
        assertEquals(listOf(true, false), state.data.segmentedButtons.map { it.selected })

        repository.handleIntent(SwitchType)
        // Waiting on showPerAssortment being false skips the states emitted before the switch,
        // which still show per-assortment figures.
        val total = figures { !it.showPerAssortment }
        assertEquals(listOf(false, true), total.data.segmentedButtons.map { it.selected })
    }
}
