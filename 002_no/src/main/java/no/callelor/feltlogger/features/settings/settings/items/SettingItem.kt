/*
 * Sealed base of every row kind; a when over SettingItem can then be exhaustive.
 */
package no.callelor.feltlogger.features.settings.settings.items

sealed class SettingItem
