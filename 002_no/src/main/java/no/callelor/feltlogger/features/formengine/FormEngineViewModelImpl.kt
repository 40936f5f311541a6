/*
 * Concrete FormEngineModel subclass that adds nothing and passes repository, form types and scope
 * straight to the base constructor.
 */
package no.callelor.feltlogger.features.formengine

import kotlinx.coroutines.CoroutineScope

import no.callelor.feature.formengine.data.FormEngineRepository
import no.callelor.feature.formengine.model.FormEngineTypes
import no.callelor.feature.formengine.ui.FormEngineModel

class FormEngineViewModelImpl(engine: FormEngineRepository,formTypes: FormEngineTypes,scope: CoroutineScope):
        FormEngineModel(engine, formTypes, scope)
