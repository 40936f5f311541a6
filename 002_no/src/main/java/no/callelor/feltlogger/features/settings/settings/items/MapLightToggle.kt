package no.callelor.feltlogger.features.settings.settings.items

/**
 * Display value for drawing the map's data in the light way (fewer details rendered).
 */
data object MapLightToggle : DisplayValue()
