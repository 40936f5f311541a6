package no.callelor.feltlogger.datasources.flow

/**
 * The settings a route is built with, read together from the sync service and the local store;
 * rebuilt each time a setting changes.
 */
data class RouteSettingsDto(
    val unitsSystem: String,
    val hourCompensation: Int,
    val neverShowSdkOverview: Boolean,
    val trackSmoothing: Boolean,
    val trackSmoothingLevel: Int,
    val noGoZonesDisabled: Boolean,
    val autowork: Boolean,
    val autoLocationEnabled: Boolean,
    val autoOfflineProfiles: Boolean,
    val showNoGoZones: Boolean,
)
