package no.callelor.feltlogger.features.map.ui.state

import no.callelor.feature.map.mapfeatures.identify.model.state.FeatureState
import no.callelor.feature.map.mapfeatures.tracking.identify.actions.HighlightFeature
import no.callelor.feature.map.mapfeatures.tracking.identify.actions.IdentifyIntent

/** The intent sent when a feature is chosen in the identify results: it is marked on the map. */
fun SelectIdentifiedFeature(feature: FeatureState): IdentifyIntent = HighlightFeature(feature.layerId, feature.featureId)
