package no.callelor.feltlogger.features.settings.settings.items

/**
 * Switch of the track filter named by filterId.
 */
data class TrackFilter(val filterId: String) : DisplayValue()
