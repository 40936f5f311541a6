/*
 * Titled list of FeatureItem entries, forming one group inside MapAddFeature.
 */
package no.callelor.feltlogger.features.map.ui

data class MapFeatureSet(val title: String, val features: List<FeatureItem>)
