package no.callelor.feltlogger.features.settings.settings.items

/**
 * Actions that a setting can trigger on click
 */
sealed class SettingsAction
