/*
 * Singleton DisplayValue case for the no-go-zone alarm sound, holding no data.
 */
package no.callelor.feltlogger.features.settings.settings.items

data object NoGoZonesAlarmSound : DisplayValue()
