/*
 * SettingsAction with no payload; a data object is one shared instance with its own name as
 * toString.
 */
package no.callelor.feltlogger.features.settings.settings.items

data object DeleteAllUserData : SettingsAction()
