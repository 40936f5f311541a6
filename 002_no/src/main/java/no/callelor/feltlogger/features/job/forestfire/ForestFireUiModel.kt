/*
 * Wraps the ordered header and PDF items built by ForestFireLoader.
 */
package no.callelor.feltlogger.features.job.forestfire

data class ForestFireUiModel(val itemList: List<FeatureItem>)
