/*
 * Pairs a map intent with the style that draws it, as one addable feature.
 */
package no.callelor.feltlogger.features.map.ui

import no.callelor.feature.map.mapfeatures.model.MapFeatureStyle

data class FeatureItem(val intent: MapIntent, val itemUI: MapFeatureStyle)
