/*
 * Screen model holding one FormEngineModel, built at construction from the repository, the form
 * types and this screen model's own coroutine scope.
 */
package no.callelor.feltlogger.features.formengine

import no.callelor.feature.formengine.data.FormEngineRepository
import no.callelor.feature.formengine.model.FormEngineTypes
import no.callelor.feature.formengine.ui.FormEngineModel
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class FormEngineViewModel(private val engine: FormEngineRepository, private val formTypes: FormEngineTypes): ScopedScreenModel() {
    val model: FormEngineModel = FormEngineViewModelImpl(engine, formTypes, scope)
}
