/*
 * Singleton DisplayValue case; it holds no data and has exactly one instance.
 */
package no.callelor.feltlogger.features.settings.settings.items

data object RouteGoThroughKotlinFlow : DisplayValue()
