/*
 * Singleton DisplayValue case for map graphics blending, holding no data of its own.
 */
package no.callelor.feltlogger.features.settings.settings.items

data object MapsGraphicsBlending : DisplayValue()
