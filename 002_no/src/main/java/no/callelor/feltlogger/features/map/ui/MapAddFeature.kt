/*
 * Titled group of feature sets; MapUiModel holds one as addFeatures.
 */
package no.callelor.feltlogger.features.map.ui

data class MapAddFeature(val title: String, val featureSets: List<MapFeatureSet>)
