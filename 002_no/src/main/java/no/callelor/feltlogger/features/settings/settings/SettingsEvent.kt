/*
 * Declares the sealed root type that settings events extend.
 */
package no.callelor.feltlogger.features.settings.settings

sealed class SettingsEvent
