/*
 * Groups settings, permissions and a GPS availability flag into one value so they can be passed
 * together.
 */
package no.callelor.feltlogger.features.settings.settings

import no.callelor.feltlogger.datasources.flow.SettingsDto
import no.callelor.library.permission.Permissions

data class SettingsAndPermission(
    val settingsDto: SettingsDto,
    val permissions: Permissions,
    val hasGps: Boolean
)
