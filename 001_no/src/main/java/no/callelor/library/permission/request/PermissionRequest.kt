package no.callelor.library.permission.request

/**
 * A permission to ask for, or a system setting to turn on.
 */
enum class PermissionKind {
    PermissionForegroundLocation,
    PermissionNotification,
    TurnOnLocationService,
    TurnOnLocationAccuracy,
    TurnOnWifi,
}

/**
 * A request for [kind]; [granted] tells whether it is already given.
 */
data class PermissionRequest(val kind: PermissionKind, val granted: Boolean)
