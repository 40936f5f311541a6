package no.callelor.feltlogger.features.destination

import no.callelor.feature.formengine.model.FormEngineTypes
import no.callelor.feltlogger.features.formengine.FormEngineNavigationScreen

/**
 * Opens the form of a collection feature to be edited: an existing feature when
 * [feature]'s globalId is set, else a new one for its order.
 */
data class FeatureEditing(val feature: FormEngineTypes.Feature) : ScreenAction(
    screen = FormEngineNavigationScreen(FeatureEditing::class.simpleName.orEmpty(), feature),
)
