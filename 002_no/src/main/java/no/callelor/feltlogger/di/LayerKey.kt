/*
 * Typed to Preferences, the same type as ParcelKey and StandKey.
 */
package no.callelor.feltlogger.di

import no.callelor.core.data.settings.Preferences
import org.c.b.w

class LayerKey : w<Preferences>()
