/*
 * GeometryCommonMapper is an import alias, so the real type argument is GeometryConverter.
 */
package no.callelor.feltlogger.di

import no.callelor.feature.map.geometry.GeometryConverter as GeometryCommonMapper
import org.c.b.w

class GeometryMapperKey : w<GeometryCommonMapper>()
