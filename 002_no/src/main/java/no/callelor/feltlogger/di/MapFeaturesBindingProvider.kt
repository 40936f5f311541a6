/*
 * Declares a subclass of w that takes MapFeatures as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feature.map.mapfeatures.model.MapFeatures
import org.c.b.w

class MapFeaturesBindingProvider : w<MapFeatures>()
