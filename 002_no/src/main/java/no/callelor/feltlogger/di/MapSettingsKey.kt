/*
 * A subclass of w typed to MapSettings, with no body of its own.
 */
package no.callelor.feltlogger.di

import no.callelor.feature.map.settings.MapSettings
import org.c.b.w

class MapSettingsKey : w<MapSettings>()
