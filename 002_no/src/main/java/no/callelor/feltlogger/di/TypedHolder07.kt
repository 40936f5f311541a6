/*
 * Declares a named subclass of w whose type argument is ElementSource.
 */
package no.callelor.feltlogger.di

import no.callelor.feature.elements.data.ElementSource
import org.c.b.w

class TypedHolder07 : w<ElementSource>()
