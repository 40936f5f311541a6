/*
 * Declares a subclass of w that takes SettingsIntentHandler as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.settings.settings.SettingsIntentHandler
import org.c.b.w

class SettingsIntentHandlerBindingProvider:w<SettingsIntentHandler>()
