package no.callelor.feltlogger.features.settings.machine.setup

/**
 * A screen button; pressing it sends intent as a MachineSetupAction.
 */
internal data class Button(
    val title: String,
    val subtitle: String?,
    val enabled: Boolean,
    val intent: MachineSetupAction
)
