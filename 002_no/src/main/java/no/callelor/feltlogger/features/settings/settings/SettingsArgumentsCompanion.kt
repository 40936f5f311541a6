/*
 * Exposes the generated kotlinx serializer for SettingsArguments through a standalone object.
 */
package no.callelor.feltlogger.features.settings.settings

import kotlinx.serialization.KSerializer

object SettingsArgumentsCompanion {
    fun serializer(): KSerializer<SettingsArguments> = SettingsArguments.serializer()
}
