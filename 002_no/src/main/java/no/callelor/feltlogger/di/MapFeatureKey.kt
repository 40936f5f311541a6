/*
 * A subclass of w typed to MapFeatures, with no body of its own.
 */
package no.callelor.feltlogger.di

import no.callelor.feature.map.mapfeatures.model.MapFeatures
import org.c.b.w

class MapFeatureKey : w<MapFeatures>()
