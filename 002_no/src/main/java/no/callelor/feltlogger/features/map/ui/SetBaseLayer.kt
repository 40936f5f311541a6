/*
 * Map intent that selects a BaseLayer, with debounceIntent false.
 */
package no.callelor.feltlogger.features.map.ui

import no.callelor.feature.map.mapfeatures.baselayer.model.BaseLayer

data class SetBaseLayer(val type: BaseLayer) : MapIntent(false)
