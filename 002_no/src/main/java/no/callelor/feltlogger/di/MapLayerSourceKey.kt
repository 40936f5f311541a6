/*
 * A subclass of w typed to MapLayerSource, with no body of its own.
 */
package no.callelor.feltlogger.di

import no.callelor.feature.map.layers.MapLayerSource
import org.c.b.w

class MapLayerSourceKey : w<MapLayerSource>()
