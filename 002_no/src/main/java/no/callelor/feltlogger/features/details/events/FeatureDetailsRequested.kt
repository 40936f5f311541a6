package no.callelor.feltlogger.features.details.events

import no.callelor.common.model.navigation.Event

/** Open the details screen of the feature featureId of layer layerId. */
data class FeatureDetailsRequested(val layerId: String, val featureId: String) : Event
