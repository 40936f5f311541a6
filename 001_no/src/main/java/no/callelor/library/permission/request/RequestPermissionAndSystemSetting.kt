package no.callelor.library.permission.request

import no.callelor.library.startup.AppInitializer

/**
 * Asks for a permission or a system setting.
 */
interface PermissionAndSystemSetting {
    fun launch(request: PermissionRequest)
}

/**
 * On a desktop there is no permission prompt and no system setting the app can open for these
 * requests, so a request reads the device state again: a setting the user changed meanwhile (the
 * network, for instance) then shows up in the permission state.
 */
class RequestPermissionAndSystemSetting : PermissionAndSystemSetting {
    override fun launch(request: PermissionRequest) {
        AppInitializer.refresh()
    }
}
