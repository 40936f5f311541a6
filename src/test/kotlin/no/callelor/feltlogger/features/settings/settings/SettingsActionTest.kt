/*
 * Builds the settings view model from the app container's factory with no highlight, drives it
 * through onAction, and checks the effect both in the list it emits and in the stores behind it.
 * Each test opens its own AppContainerRig under a separate name, waits for a loaded state before
 * acting, and disposes the view model in a finally block so a failed assertion still releases it.
 * A toggle action carries the state the switch showed, and the tests expect the opposite value to
 * be kept.
 */
package no.callelor.feltlogger.features.settings.settings

import kotlin.test.Test
import java.io.File
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.awaitFirst
import no.callelor.feltlogger.datasources.flow.SettingsRepository as FlowSettingsRepository
import no.callelor.feltlogger.features.settings.settings.items.MapsGraphicsBlending
import no.callelor.feltlogger.features.settings.settings.items.SetLocationRateLevel
import no.callelor.feltlogger.features.settings.settings.items.Setting
import no.callelor.feltlogger.features.settings.settings.items.SettingsGroup
import no.callelor.feltlogger.features.settings.settings.items.SettingsUiModel
import no.callelor.feltlogger.features.settings.settings.items.ToggleOnOff
import no.callelor.feltlogger.features.settings.settings.model.MapLightToggle
import org.kodein.di.factory
import org.kodein.di.instance

/**
 * The settings screen's model from the app container: flipping the map drawing switch through the
 * screen's action stores the setting, and the list it shows reads the switch back as on; the map graphics blending
 * switch writes the marker file the program's start reads.
 */
class SettingsActionTest {
    /** The map drawing switch's state as the list shows it, null while the list is not loaded. */
    private fun ModelResult<SettingsUiModel>.mapDrawingSwitch(): Boolean? =
        (this as? ModelResult.Success)?.data?.settingCategories.orEmpty()
            .flatMap { it.settingList }
            .flatMap { item -> if (item is SettingsGroup) item.settingList else listOf(item) }
            .mapNotNull { ((it as? Setting)?.itemIntent as? ToggleOnOff)?.takeIf { it.type == MapLightToggle } }
            .firstOrNull()?.currentState

    @Test
    fun `the map drawing switch is stored and read back by the settings list`() = runBlocking {
        AppContainerRig("settings-action").use { app ->
            val viewModel = app.di.factory<SettingsArguments, SettingsViewModel2>()(SettingsArguments(NoneHighlight))
            try {
                // Waits for the first loaded state that holds the switch at all, then checks that
                // it starts off; a state that is still loading gives null and is skipped.
                assertEquals(false, viewModel.uiState.awaitFirst { it.mapDrawingSwitch() != null }.mapDrawingSwitch())

                // currentState is what the switch showed before the tap, so sending false means
                // the test expects the kept value to become true.
                viewModel.onAction(ToggleOnOff(MapLightToggle, currentState = false))

                viewModel.uiState.awaitFirst { it.mapDrawingSwitch() == true }
                // Reading the repository's getRouteGoThroughKotlinFlow directly shows that the
                // change reached the store, not only the view model's list.
                assertEquals(true, app.di.instance<FlowSettingsRepository>().getRouteGoThroughKotlinFlow().first())
            } finally {
                viewModel.onDispose()
            }
        }
    }

    @Test
    fun `the map graphics blending switch writes the marker the program's start reads`() = runBlocking {
        AppContainerRig("settings-blending").use { app ->
            val viewModel = app.di.factory<SettingsArguments, SettingsViewModel2>()(SettingsArguments(NoneHighlight))
            // Unlike mapDrawingSwitch, this looks only at top-level rows, so a blending switch
            // inside a SettingsGroup would read as null.
            fun blending(result: ModelResult<SettingsUiModel>) = (result as? ModelResult.Success)?.data?.settingCategories.orEmpty()
                .flatMap { it.settingList }.mapNotNull { ((it as? Setting)?.itemIntent as? ToggleOnOff)?.takeIf { it.type == MapsGraphicsBlending } }
                .firstOrNull()?.currentState
            try {
                viewModel.uiState.awaitFirst { blending(it) == false }
                viewModel.onAction(ToggleOnOff(MapsGraphicsBlending, currentState = false))
                viewModel.uiState.awaitFirst { blending(it) == true }
                // The marker is a file under the rig's folder; only its presence is checked, not
                // its content.
                assertTrue(File(app.rig.folder, ".feltlogger/mapsGraphicsBlendingOn.setting").exists())
            } finally {
                viewModel.onDispose()
            }
        }
    }

    @Test
    fun `a location rate sent through the screen is kept as the location rate, not as the track smoothing`() = runBlocking {
        AppContainerRig("settings-rate").use { app ->
            val viewModel = app.di.factory<SettingsArguments, SettingsViewModel2>()(SettingsArguments(NoneHighlight))
            val settings = app.di.instance<FlowSettingsRepository>()
            // Read before the action, so the later check can tell whether writing the rate changed
            // the smoothing level.
            val smoothing = settings.resolveSmoothingLevel()
            try {
                viewModel.onAction(SetLocationRateLevel(2))

                // Waiting for the stored rate to reach 2 makes sure the write has happened before
                // the smoothing level is compared.
                settings.getLocationRateFlow().awaitFirst { it == 2 }
                assertEquals(smoothing, settings.resolveSmoothingLevel())
            } finally {
                viewModel.onDispose()
            }
        }
    }
}
