/*
 * Each test builds the settings view model from the container, waits for a switch to show its
 * stored state, sends the row's action and then waits for the flipped state in the list. The
 * private helpers flatten the categories into top-level Setting rows and pick a ToggleOnOff by its
 * type, giving null until the model has loaded. The no-go test also reads the JSON store file in
 * the rig's folder to check that the flag reached disk.
 */
package no.callelor.feltlogger.features.settings.settings

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import kotlinx.coroutines.runBlocking
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.awaitFirst
import no.callelor.feltlogger.features.settings.settings.items.DisplayValue
import no.callelor.feltlogger.features.settings.settings.items.NoGoZonesDisabled
import no.callelor.feltlogger.features.settings.settings.items.Setting
import no.callelor.feltlogger.features.settings.settings.items.SettingsUiModel
import no.callelor.feltlogger.features.settings.settings.items.SetSmoothingLevel
import no.callelor.feltlogger.features.settings.settings.items.SharePosition
import no.callelor.feltlogger.features.settings.settings.items.ToggleOnOff
import org.kodein.di.instance

/**
 * A switch the native side keeps (share position), flipped on the settings screen's model, shows flipped; so does
 * the track smoothing switch, which sets the smoothing level; the no-go zone alarm off switch shows the stored off flag.
 */
class SettingsSwitchesTest {

    @Test
    fun sharePositionFlippedIsShownFlipped(): Unit = runBlocking {
        AppContainerRig("settingsswitch").use { app ->
            val model = app.di.instance<SettingsArguments, SettingsViewModel2>(arg = SettingsArguments(NoneHighlight))
            fun shared(result: ModelResult<*>) = switchState(result, SharePosition)
            // Waiting for false rather than for any non-null value makes the starting state part
            // of the check.
            model.uiState.awaitFirst { shared(it) == false }
            // Sent with the shown state false, so the switch is expected to come back on.
            model.onAction(ToggleOnOff(SharePosition, currentState = false))
            model.uiState.awaitFirst { shared(it) == true }
            model.onDispose()
        }
    }

    @Test
    fun smoothTheTrackFlippedIsShownFlipped(): Unit = runBlocking {
        AppContainerRig("settingssmooth").use { app ->
            val model = app.di.instance<SettingsArguments, SettingsViewModel2>(arg = SettingsArguments(NoneHighlight))
            fun smooth(result: ModelResult<*>) = rows(result)
                ?.firstOrNull { it.uiItem.title == "Smooth the track" }
            val on = model.uiState.awaitFirst { smooth(it) != null }
            // Sends the row's own intent cast to SetSmoothingLevel; a row with any other kind of
            // intent throws here.
            model.onAction(smooth(on)!!.itemIntent as SetSmoothingLevel)
            // The flip shows as a new intent on the same row, and the test waits until it compares
            // equal to SetSmoothingLevel(2).
            model.uiState.awaitFirst { smooth(it)?.itemIntent == SetSmoothingLevel(2) }
            model.onDispose()
        }
    }

    @Test
    fun noGoZoneAlarmOffShowsWhatTheStoreHolds(): Unit = runBlocking {
        AppContainerRig("settingsnogo").use { app ->
            val model = app.di.instance<SettingsArguments, SettingsViewModel2>(arg = SettingsArguments(NoneHighlight))
            fun off(result: ModelResult<*>) = switchState(result, NoGoZonesDisabled)
            // The seed's store has noGoZonesDisabled=false.
            model.uiState.awaitFirst { off(it) != null }.let { assertEquals(false, off(it)) }
            model.onAction(ToggleOnOff(NoGoZonesDisabled, currentState = false))
            model.uiState.awaitFirst { off(it) == true }
            // walk searches the folder recursively, and first throws if no file has that name.
            val store = app.rig.folder.walk().first { it.name == "feltlogg-store.json" }.readText()
            // This is a plain text search, so it depends on the store writing one space after the
            // colon.
            assertTrue("\"noGoZonesDisabled\": true" in store)
            model.onDispose()
        }
    }

    /** The settings rows the model shows, once it has loaded. */
    private fun rows(result: ModelResult<*>) = ((result as? ModelResult.Success)?.data as? SettingsUiModel)
        ?.settingCategories?.flatMap { it.settingList }?.filterIsInstance<Setting>()

    /** Whether the switch of [type] shows on, once the model has loaded. */
    private fun switchState(result: ModelResult<*>, type: DisplayValue) = rows(result)
        ?.map { it.itemIntent }?.filterIsInstance<ToggleOnOff>()?.firstOrNull { it.type == type }?.currentState
}
