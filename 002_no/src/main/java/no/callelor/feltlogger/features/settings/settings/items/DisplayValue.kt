package no.callelor.feltlogger.features.settings.settings.items

/**
 * A settings value to display.
 */
sealed class DisplayValue
