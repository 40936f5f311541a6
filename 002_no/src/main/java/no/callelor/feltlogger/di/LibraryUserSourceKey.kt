/*
 * Typed to LibraryUserSource; DatabaseModule registers the userSource binding under it.
 */
package no.callelor.feltlogger.di

import no.callelor.library.storage.sources.LibraryUserSource
import org.c.b.w

class LibraryUserSourceKey : w<LibraryUserSource>()
