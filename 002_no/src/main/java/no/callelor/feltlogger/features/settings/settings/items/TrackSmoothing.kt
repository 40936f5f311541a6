/*
 * Singleton DisplayValue case for track smoothing, holding no data of its own.
 */
package no.callelor.feltlogger.features.settings.settings.items

data object TrackSmoothing : DisplayValue()
