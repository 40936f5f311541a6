/*
 * Singleton DisplayValue case for disabling no-go zones, holding no data of its own.
 */
package no.callelor.feltlogger.features.settings.settings.items

data object NoGoZonesDisabled : DisplayValue()
