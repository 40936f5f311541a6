package no.callelor.feltlogger.features.settings.settings.items

/**
 * Switch: the map layers are blended.
 */
data object MapsBlending : DisplayValue()
