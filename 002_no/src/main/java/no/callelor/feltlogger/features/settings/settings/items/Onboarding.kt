package no.callelor.feltlogger.features.settings.settings.items

/**
 * Switch: the introduction was shown.
 */
data object Onboarding : DisplayValue()
