package no.callelor.feltlogger.features.settings.machine.setup

import no.callelor.design.compose.components.alert.model.LauncherUpdateAlert

/**
 * Screen state; a null alert or button means it is not shown.
 */
internal data class MachineSerialGNSSSettingUiModel(
    val portName: String,
    val baud: String,
    val calleLorAlertBoxUIModel: LauncherUpdateAlert?,
    val secondaryButton: Button?,
    val primaryButton: Button?
)
