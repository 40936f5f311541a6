package no.callelor.feltlogger.features.settings.settings.items

/**
 * Switch: the position is tracked while a job is open.
 */
data object LocationTracking : DisplayValue()
