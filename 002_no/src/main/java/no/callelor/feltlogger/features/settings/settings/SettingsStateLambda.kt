/*
 * Bundles the settings, the permissions and the GPS flag into one SettingsAndPermission value,
 * which the load step reads.
 */
package no.callelor.feltlogger.features.settings.settings

import no.callelor.feltlogger.datasources.flow.SettingsDto
import no.callelor.library.permission.Permissions

internal class SettingsStateLambda() {
    suspend operator fun invoke(
        settings: SettingsDto,
        permissions: Permissions,
        hasGps: Boolean,
    ) = SettingsAndPermission(settings, permissions, hasGps)
}
