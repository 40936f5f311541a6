/*
 * Typed to LibrarySources; DatabaseModule reads userSource from the instance resolved here.
 */
package no.callelor.feltlogger.di

import no.callelor.library.storage.sources.LibrarySources
import org.c.b.w

class SecondLibrarySourcesKey : w<LibrarySources>()
