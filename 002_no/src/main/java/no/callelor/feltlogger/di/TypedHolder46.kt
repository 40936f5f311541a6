/*
 * Names a w subclass bound to ConfigProvider once more.
 */
package no.callelor.feltlogger.di

import no.callelor.library.config.ConfigProvider
import org.c.b.w

class TypedHolder46 : w<ConfigProvider>()
