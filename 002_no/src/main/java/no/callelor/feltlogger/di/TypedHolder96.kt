/*
 * Concrete subclass of w typed with MapLocationSmoothFilterDataSource.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.map.MapLocationSmoothFilterDataSource
import org.c.b.w

class TypedHolder96 : w<MapLocationSmoothFilterDataSource>()
