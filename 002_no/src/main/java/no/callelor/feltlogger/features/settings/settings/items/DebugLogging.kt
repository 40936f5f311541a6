package no.callelor.feltlogger.features.settings.settings.items

/**
 * Switch: the program logs at debug level.
 */
data object DebugLogging : DisplayValue()
