/*
 * Serial GNSS settings screen state: port and baud as text, an optional alert, and optional search
 * and save buttons.
 */
package no.callelor.feltlogger.features.settings.machine.setup

import no.callelor.design.compose.components.alert.model.LauncherUpdateAlert

data class MachineSerialGnssSettingUiModel(
    val port: String,
    val baud: String,
    val alertBox: LauncherUpdateAlert?,
    val searchButtonModel: ButtonModel?,
    val saveButtonModel: ButtonModel?
)
