package no.callelor.feltlogger.features.settings.settings.items

/**
 * Action to flip the setting named by type; currentState is its value before the toggle.
 */
data class ToggleOnOff(val type: DisplayValue, val currentState: Boolean) : SettingsAction() {
    /** The setting the switch stands for: [type]. */
    val toggle: DisplayValue get() = type

    /** The switch's value before the toggle: [currentState]. */
    val enabled: Boolean get() = currentState
}
