/*
 * Typed to Preferences, the same type as LayerKey and ParcelKey.
 */
package no.callelor.feltlogger.di

import no.callelor.core.data.settings.Preferences
import org.c.b.w

class StandKey : w<Preferences>()
