/*
 * Singleton DisplayValue case for the zone map layer toggle, holding no data.
 */
package no.callelor.feltlogger.features.settings.settings.items

data object ShowZoGoZoneMapLayer : DisplayValue()
