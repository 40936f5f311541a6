/*
 * Concrete w subclass whose fixed type argument is ConfigProvider.
 */
package no.callelor.feltlogger.di

import no.callelor.library.config.ConfigProvider
import org.c.b.w

class TypedHolder24 : w<ConfigProvider>()
