/*
 * Names a concrete subclass of w typed with ElementSource again.
 */
package no.callelor.feltlogger.di

import no.callelor.feature.elements.data.ElementSource
import org.c.b.w

class TypedHolder72 : w<ElementSource>()
