package no.callelor.feltlogger.features.settings.settings.items

/**
 * Switch: the developer rows are shown.
 */
data object DeveloperMode : DisplayValue()
