/*
 * Exposes the generated kotlinx serializer for the Highlight type through a standalone object.
 */
package no.callelor.feltlogger.features.settings.settings

import kotlinx.serialization.KSerializer

object SettingsHighlightCompanion {
    fun serializer(): KSerializer<SettingsArguments.Highlight> = SettingsArguments.Highlight.serializer()
}
