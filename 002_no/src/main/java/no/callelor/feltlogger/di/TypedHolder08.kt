/*
 * Another concrete w subclass bound to LibraryCommonBase, matching TypedHolder03.
 */
package no.callelor.feltlogger.di

import no.callelor.library.core.common.LibraryCommonBase
import org.c.b.w

class TypedHolder08 : w<LibraryCommonBase>()
