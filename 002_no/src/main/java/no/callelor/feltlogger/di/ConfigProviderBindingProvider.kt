/*
 * Declares a subclass of w that takes ConfigProvider as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.library.config.ConfigProvider
import org.c.b.w

class ConfigProviderBindingProvider : w<ConfigProvider>()
