/*
 * Concrete subclass of w bound to LibraryCommonBase once more.
 */
package no.callelor.feltlogger.di

import no.callelor.library.core.common.LibraryCommonBase
import org.c.b.w

class TypedHolder25 : w<LibraryCommonBase>()
