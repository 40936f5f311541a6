/*
 * Declares a subclass of w with LibraryCommonBase, the same type the Alt class uses.
 */
package no.callelor.feltlogger.di

import no.callelor.library.core.common.LibraryCommonBase
import org.c.b.w

class LibraryCommonBaseBindingProvider : w<LibraryCommonBase>()
