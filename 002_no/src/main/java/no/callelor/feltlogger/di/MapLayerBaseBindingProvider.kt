/*
 * Declares a subclass of w that takes MapLayerBase as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feature.map.layers.MapLayerBase
import org.c.b.w

class MapLayerBaseBindingProvider : w<MapLayerBase>()
