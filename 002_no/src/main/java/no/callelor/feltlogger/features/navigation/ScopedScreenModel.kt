package no.callelor.feltlogger.features.navigation

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * Base screen model that exposes the voyager screen model coroutine scope.
 */
open class ScopedScreenModel : ScreenModel {
    /**
     * This is bound to the Voyager screen model scope, so any work launched here is cancelled when
     * the model is disposed.
     */
    val scope: CoroutineScope = screenModelScope

    /**
     * The base version does nothing; subclasses release their own resources here.
     */
    override fun onDispose() {
        // override this function in subclasses to release resources
    }
}
