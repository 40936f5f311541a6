package no.callelor.feltlogger.features.settings.settings.items

/**
 * Switch: the device deviceName is used by several users.
 */
data class DeviceUsed(val deviceName: String) : DisplayValue()
