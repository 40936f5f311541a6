/*
 * Fixes w's type argument to LibraryCommonBase in a named, concrete subclass.
 */
package no.callelor.feltlogger.di

import no.callelor.library.core.common.LibraryCommonBase
import org.c.b.w

class TypedHolder03 : w<LibraryCommonBase>()
