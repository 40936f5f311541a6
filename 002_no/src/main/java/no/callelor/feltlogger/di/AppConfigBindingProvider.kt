/*
 * Declares a subclass of w that takes AppConfig as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.app.AppConfig
import org.c.b.w

class AppConfigBindingProvider : w<AppConfig>()
