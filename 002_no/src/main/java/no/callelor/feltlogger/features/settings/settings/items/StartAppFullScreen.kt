/*
 * Singleton DisplayValue case for starting the app full screen, holding no data.
 */
package no.callelor.feltlogger.features.settings.settings.items

data object StartAppFullScreen : DisplayValue()
