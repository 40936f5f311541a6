/*
 * Typed to LibraryEntrySource; DatabaseModule registers the entrySource binding under it.
 */
package no.callelor.feltlogger.di

import no.callelor.library.storage.sources.LibraryEntrySource
import org.c.b.w

class LibraryEntrySourceKey : w<LibraryEntrySource>()
