/*
 * Concrete w subclass bound to ConfigProvider, matching TypedHolder24.
 */
package no.callelor.feltlogger.di

import no.callelor.library.config.ConfigProvider
import org.c.b.w

class TypedHolder37 : w<ConfigProvider>()
