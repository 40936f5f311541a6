/*
 * Declares a subclass of w with LibraryCommonBase, as LibraryCommonBaseBindingProvider also does.
 */
package no.callelor.feltlogger.di

import no.callelor.library.core.common.LibraryCommonBase
import org.c.b.w

class LibraryCommonBaseAltBindingProvider : w<LibraryCommonBase>()
