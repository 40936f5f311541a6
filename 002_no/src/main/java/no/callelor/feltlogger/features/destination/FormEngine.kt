package no.callelor.feltlogger.features.destination

import no.callelor.feature.formengine.model.FormEngineTypes
import no.callelor.feltlogger.features.formengine.FormEngineNavigationScreen

/** Opens the form that [formEngineDefinition] names, sliding in from the right. */
data class FormEngine(val formEngineDefinition: FormEngineTypes) : ScreenAction(
    screen = FormEngineNavigationScreen(formEngineDefinition::class.simpleName.orEmpty(), formEngineDefinition),
)
