/*
 * Concrete w subclass whose fixed type argument is GeometryResolver.
 */
package no.callelor.feltlogger.di

import no.callelor.common.model.geometry.GeometryResolver
import org.c.b.w

class TypedHolder18 : w<GeometryResolver>()
