/*
 * Adds a stateless Highlight case whose serial name is written as a nested None type of
 * SettingsArguments.Highlight.
 */
package no.callelor.feltlogger.features.settings.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("no.callelor.feltlogger.features.settings.settings.SettingsArguments.Highlight.None")
object NoneHighlight : SettingsArguments.Highlight()
