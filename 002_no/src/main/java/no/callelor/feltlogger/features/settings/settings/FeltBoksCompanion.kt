/*
 * Exposes the generated kotlinx serializer for the FeltBoks highlight through a standalone object.
 */
package no.callelor.feltlogger.features.settings.settings

import kotlinx.serialization.KSerializer

object FeltBoksCompanion {
    fun serializer(): KSerializer<SettingsArguments.Highlight.FeltBoks> = SettingsArguments.Highlight.FeltBoks.serializer()
}
