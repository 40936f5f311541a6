/*
 * A subclass of w typed to MapLocationSmoothFilterDataSource, with no further members.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.map.MapLocationSmoothFilterDataSource
import org.c.b.w

class MapLocationSmoothFilterDataSourceKey : w<MapLocationSmoothFilterDataSource>()
