package no.callelor.library.permission

/**
 * The device permissions and system settings that location tracking and sync need.
 */
data class Permissions(
    val locationPermission: Boolean,
    val notificationPermission: Boolean,
    val locationService: Boolean,
    val locationAccuracy: Boolean,
    val wifi: Boolean,
) {
    fun hasLocationPermission(): Boolean = locationPermission
    fun hasNotificationPermission(): Boolean = notificationPermission
    fun isLocationServiceOn(): Boolean = locationService
    fun isLocationAccuracyOn(): Boolean = locationAccuracy
    fun isWifiOn(): Boolean = wifi

    /** Location may be read. */
    fun isGranted(): Boolean = locationPermission

    /** The location service is on, with full accuracy. */
    fun isEnabled(): Boolean = locationService && locationAccuracy
}
