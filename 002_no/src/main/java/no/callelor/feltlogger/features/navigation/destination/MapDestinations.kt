package no.callelor.feltlogger.features.navigation.destination

import no.callelor.feature.formengine.model.FormEngineTypes
import no.callelor.feltlogger.features.destination.FormEngine
import no.callelor.feltlogger.features.destination.PickSkogDataClient

/** Opens the identified map feature [featureId] in the form engine, to be read. */
fun FeatureDestination(featureId: String): FormEngine =
    FormEngine(FormEngineTypes.MapFeature(featureId = featureId, typeId = "", name = "", typeName = "", readOnly = true))

/** Resolving a map error: pick the client again, as content/MapScreen.kt does for the same action. */
typealias ResolveErrorDestination = PickSkogDataClient
