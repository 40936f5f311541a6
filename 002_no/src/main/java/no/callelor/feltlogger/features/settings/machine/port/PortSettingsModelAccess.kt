package no.callelor.feltlogger.features.settings.machine.port

import androidx.compose.d.s
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.hW
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.settings.machine.MachineSettingsViewModel
import no.callelor.feltlogger.features.settings.machine.setup.ButtonModel
import no.callelor.feltlogger.features.settings.machine.setup.MachineSerialGnssSettingUiModel
import no.callelor.ui.compose.common.dimens.Dimens
import no.callelor.ui.theme.ThemeStyles

/** The serial port settings screen, as its navigation screen calls it. */
@Composable
fun PortSettingsScreen(viewModel: MachineSettingsViewModel) = PortSettingsScreen(viewModel, currentComposer, 0)

/*
 * The names the compiled port settings screen reads its models by, each the property the model has.
 */

internal fun MachineSettingsViewModel.getState() = state

/** The data of a success or an update; null for any other state. */
internal fun ModelResult<*>.c(): Any? = dataOrNull

internal fun MachineSerialGnssSettingUiModel.getPortName(): String = port

internal fun MachineSerialGnssSettingUiModel.getBaud(): String = baud

internal fun MachineSerialGnssSettingUiModel.getAlertBox() = alertBox

/** The first button in the row: search for the machine's settings, or reset them after an error. */
internal fun MachineSerialGnssSettingUiModel.getPrimaryButton(): ButtonModel? = searchButtonModel

/** The second button in the row: save, enabled by the model. */
internal fun MachineSerialGnssSettingUiModel.getSecondaryButton(): ButtonModel? = saveButtonModel

internal fun ButtonModel.getTitle(): String = title

internal fun ButtonModel.getSubtitle(): String? = subtitle

internal fun ButtonModel.getIntent() = action

internal fun ButtonModel.getEnabled(): Boolean = isEnabled

/** The text field colours of the theme (the screen reads them as TextFieldStyles.colors). */
internal fun ThemeStyles.colors(composer: s, changed: Int): hW = inputStyles(composer, changed)

/** The changed flags of the stable styles object: nothing about it is known to change. */
internal val ThemeStyles.stable: Int get() = 0

/** The widest the screen's content grows, in dp. */
internal fun Dimens.getMaxContentWidth(): Float = maxContentWidth.value
