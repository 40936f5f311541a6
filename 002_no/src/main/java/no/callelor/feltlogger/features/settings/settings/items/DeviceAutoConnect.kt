package no.callelor.feltlogger.features.settings.settings.items

/**
 * Switch: connect to the device deviceId (shown as deviceName) by itself.
 */
data class DeviceAutoConnect(val deviceId: String, val deviceName: String) : DisplayValue()
