package no.callelor.feltlogger.features.settings.settings.items

/**
 * Switch: an alarm sounds when the machine enters a no-go zone.
 */
data object AlertNoGoZones : DisplayValue()
