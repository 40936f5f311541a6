/*
 * Exposes the generated kotlinx serializer for the ControlFile highlight through a standalone
 * object.
 */
package no.callelor.feltlogger.features.settings.settings

import kotlinx.serialization.KSerializer

object ControlFileCompanion {
    fun serializer(): KSerializer<SettingsArguments.Highlight.ControlFile> = SettingsArguments.Highlight.ControlFile.serializer()
}
