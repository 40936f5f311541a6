/*
 * Singleton DisplayValue case for position sharing, holding no data of its own.
 */
package no.callelor.feltlogger.features.settings.settings.items

data object SharePosition : DisplayValue()
