package no.callelor.feltlogger.features.settings.settings.items

/**
 * Switch row that writes the settings out now.
 */
data object AutoSave : DisplayValue()
