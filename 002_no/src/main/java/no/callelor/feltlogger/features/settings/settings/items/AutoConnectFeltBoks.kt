/*
 * Singleton DisplayValue case for auto-connect; a data object prints as its own name.
 */
package no.callelor.feltlogger.features.settings.settings.items

data object AutoConnectFeltBoks : DisplayValue()
