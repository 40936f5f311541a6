package no.callelor.feltlogger.features.settings.machine.setup

/**
 * A screen button; pressing it sends action as a MachineSetupAction.
 */
data class ButtonModel(
    val title: String,
    val subtitle: String?,
    val isEnabled: Boolean,
    val action: MachineSetupAction
)
