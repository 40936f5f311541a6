/*
 * Typed to LibrarySources; DatabaseModule reads itemSource from the instance resolved here.
 */
package no.callelor.feltlogger.di

import no.callelor.library.storage.sources.LibrarySources
import org.c.b.w

class LibrarySourcesKey : w<LibrarySources>()
