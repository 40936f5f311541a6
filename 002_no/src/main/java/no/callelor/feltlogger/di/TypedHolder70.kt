/*
 * Names a subclass of w whose type argument is LibraryCommonItem.
 */
package no.callelor.feltlogger.di

import no.callelor.library.core.common.item.LibraryCommonItem
import org.c.b.w

class TypedHolder70 : w<LibraryCommonItem>()
