/*
 * Returns the SettingsArguments it was constructed with on every invocation.
 */
package no.callelor.feltlogger.features.settings.settings

class SettingsArgumentsProvider(private val arguments: SettingsArguments) : () -> SettingsArguments {
    override fun invoke(): SettingsArguments = arguments
}
