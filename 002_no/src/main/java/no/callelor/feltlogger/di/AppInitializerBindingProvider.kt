/*
 * Declares a subclass of w that takes AppInitializer as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.library.startup.AppInitializer
import org.c.b.w

class AppInitializerBindingProvider : w<AppInitializer>()
