/*
 * Singleton DisplayValue case for snoozing the no-go-zone alarm sound, holding no data.
 */
package no.callelor.feltlogger.features.settings.settings.items

data object NoGoZonesAlarmSoundSnooze : DisplayValue()
