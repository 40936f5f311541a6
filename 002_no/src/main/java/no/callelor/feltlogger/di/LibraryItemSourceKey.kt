/*
 * Typed to LibraryItemSource; DatabaseModule registers the itemSource binding under it.
 */
package no.callelor.feltlogger.di

import no.callelor.library.storage.sources.LibraryItemSource
import org.c.b.w

class LibraryItemSourceKey : w<LibraryItemSource>()
