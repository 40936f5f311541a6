/*
 * Concrete w subclass whose type argument is MapSource.
 */
package no.callelor.feltlogger.di

import no.callelor.common.model.map.MapSource
import org.c.b.w

class TypedHolder28 : w<MapSource>()
