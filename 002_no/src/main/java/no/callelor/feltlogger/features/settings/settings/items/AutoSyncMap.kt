/*
 * Singleton DisplayValue case for auto-sync map; carries no data and has one instance.
 */
package no.callelor.feltlogger.features.settings.settings.items

data object AutoSyncMap : DisplayValue()
