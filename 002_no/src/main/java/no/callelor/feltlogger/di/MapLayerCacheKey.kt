/*
 * A subclass of w typed to MapLayerCache, with no body of its own.
 */
package no.callelor.feltlogger.di

import no.callelor.feature.map.layers.MapLayerCache
import org.c.b.w

class MapLayerCacheKey : w<MapLayerCache>()
